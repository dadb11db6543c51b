/*
 * Renders the today section header with a calendar icon in the theme's primary color; the count
 * comes from groupedActions.today when the header composes, for example TODAY (2).
 */
package app.goals.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.runtime.Composable
import app.theme.AppColors

class TodayHeader(
    private val groupedActions: ActionGroups,
    private val model: AppColors,
) {
    @Composable
    fun LazyItemScope.Header() {
        showIconLabel(
            label = "TODAY (${groupedActions.today.size})",
            icon = Icons.Default.CalendarToday,
            tint = model.primary,
        )
    }
}
