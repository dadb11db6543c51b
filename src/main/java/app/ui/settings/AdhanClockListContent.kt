/*
 * Adds one lazy-list row for each entry in the view model's shared calculationMethods list,
 * handing the start index, click handler and selected-index state to ActionGroups, which draws
 * each row.
 */
package app.ui.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.dhikr.ui.ItemIndexCallback
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

/**
 * Adds one list item per Adhan clock settings entry.
 */
class AdhanClockListContent(
    val startIndex: Int,
    val onItemClick: ClickHandler,
    val selectedState: MutableState<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = AdhanClockSettingsViewModel.Companion.calculationMethods
        // The count is read from the list size on each invocation, and the null key makes Compose
        // identify rows by position rather than by entry.
        scope.items(
            items.size,
            null,
            ItemIndexCallback(items, 17),
            ActionGroups(items, startIndex, onItemClick, selectedState)
        )
    }
}
