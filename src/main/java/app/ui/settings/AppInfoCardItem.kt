/*
 * Draws a settings list entry: a caption label above a rounded card whose body is supplied by
 * CodeIconSlot. The colour set passed to the constructor colours both the caption text and the
 * card container. The caption style and the corner radius come from the shared theme objects.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import app.theme.TextStyles
import app.theme.AppColors as BraverixColors

/**
 * Lambda wrapper for the Column body of the APP INFORMATION label item.
 */
internal class AppInfoCardItem(private val colors: BraverixColors) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Top arrangement with Start alignment stacks the caption above the card, both flush to
        // the leading edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 12dp bottom padding is the only gap between caption and card.
            Text(
                "APP INFORMATION",
                style = TextStyles.CaptionStyle,
                color = colors.textSecondary,
                modifier = Modifier.padding(bottom = 12.dp)
            )
            Card(
                shape = RoundedCornerShape(AppShapes.cardCornerRadius),
                colors = CardDefaults.cardColors(containerColor = colors.card)
            ) {
                // Passing the card's ColumnScope lets the slot render inside the card's column.
                CodeIconSlot(this)
            }
        }
    }
}
