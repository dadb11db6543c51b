/*
 * Draws a count as a bold small centred label whose colour follows the selection: it is white when
 * the badge's own tab number equals the shared index state and the secondary text colour
 * otherwise. The state is read during composition, so the colour updates when the selection
 * changes.
 */
package app.goals.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.theme.AppColors

class NumberBadge(
    private val count: Int,
    private val selectedTab: Int,
    private val colors: AppColors,
    private val index: MutableIntState
) {
    @Composable
    operator fun invoke() = kotlin.Unit.let {
        androidx.compose.foundation.layout.Box(
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            androidx.compose.material3.Text(
                text = count.toString(),
                style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
                color = if (selectedTab == index.intValue) androidx.compose.ui.graphics.Color.White else colors.textSecondary,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            )
        }
    }
}
