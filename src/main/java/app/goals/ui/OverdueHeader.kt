/*
 * Renders the overdue section header with the current overdue count, for example OVERDUE (3), and
 * a warning icon in a fixed red literal rather than a theme color.
 */
package app.goals.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class OverdueHeader(
    private val groupedActions: ActionGroups,
) {
    @Composable
    fun LazyItemScope.Header() {
        showIconLabel(
            label = "OVERDUE (${groupedActions.overdue.size})",
            icon = Icons.Default.Warning,
            tint = Color(0xFFEF4444),
        )
    }
}
