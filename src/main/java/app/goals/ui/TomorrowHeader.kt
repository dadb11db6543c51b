/*
 * Renders the tomorrow section header with a right-pointing arrow in the theme's info color and
 * the tomorrow count; the auto-mirrored icon flips in right-to-left layouts.
 */
package app.goals.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import app.theme.AppColors

class TomorrowHeader(
    private val groupedActions: ActionGroups,
    private val model: AppColors,
) {
    @Composable
    fun LazyItemScope.Header() {
        showIconLabel(
            label = "TOMORROW (${groupedActions.tomorrow.size})",
            icon = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            tint = model.info,
        )
    }
}
