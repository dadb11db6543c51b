/*
 * Renders the upcoming section header with a schedule icon in the theme's info color; its count is
 * the full upcoming list, not the seven or fewer rows the agenda shows.
 */
package app.goals.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.runtime.Composable
import app.theme.AppColors

class UpcomingHeader(
    private val groupedActions: ActionGroups,
    private val model: AppColors,
) {
    @Composable
    fun LazyItemScope.Header() {
        showIconLabel(
            label = "UPCOMING (${groupedActions.upcoming.size})",
            icon = Icons.Default.Schedule,
            tint = model.info,
        )
    }
}
