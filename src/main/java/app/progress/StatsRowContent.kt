/*
 * Shows summary counts from a CardContentItem as one evenly spaced row of labelled numbers, with
 * DragHandle calls between entries, packaged as a composable function over ColumnScope like the
 * list content. The third entry appears only for a positive streak, so the row holds either three
 * or five children, and SpaceEvenly spreads whichever set is present.
 */
package app.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppColors as ThemeColors

class StatsRowContent(
    val stats: CardContentItem,
    val colors: ThemeColors
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This color is read through the AppColors type rather than from the colors parameter.
            HeaderText(
                text = "${stats.masteredCount}",
                highlightText = "Mastered",
                highlightColor = AppColors.primary
            )
            DragHandle()
            // The "Learning" label shows reviewCount, tinted by a fixed color literal instead of a
            // theme value.
            HeaderText(
                text = "${stats.reviewCount}",
                highlightText = "Learning",
                highlightColor = Color(0xFFF59E0B)
            )
            // The streak entry is only shown once a streak exists
            if (stats.streakDays > 0) {
                DragHandle()
                HeaderText(
                    text = "${stats.streakDays}",
                    highlightText = "Day Streak",
                    highlightColor = colors.background
                )
            }
        }
    }
}
