/*
 * Chooses what the dhikr area shows: a counter for the selected item, or the full item list when
 * no valid item is selected. Selection, counts and settings are read from the shared state on each
 * call, and a tap in the list sends a SelectItem action to the view model.
 */
package app.dhikr.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import dhikr.DhikrUiState
import com.braverix.app.ui.dhikr.DhikrViewModel

class DhikrAnimatedContent(
    private val uiState: DhikrCategoryInfo,
    private val currentState: State<DhikrUiState>,
    private val viewModel: DhikrViewModel,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, receiver: Boolean) {
        if (receiver) {
            val itemCount = uiState.items.size
            val itemIndex = currentState.value.selectedItemIndex
            // The bounds check keeps the items lookup from throwing; with three items, an index of
            // 3 or -1 falls through to the list.
            if (itemIndex >= 0 && itemIndex < itemCount) {
                val currentItem = uiState.items[currentState.value.selectedItemIndex]
                CounterScreen(
                    currentItem = currentItem,
                    currentCount = currentState.value.currentCount,
                    hapticEnabled = currentState.value.settings.hapticFeedback,
                    onTap = SelectCategoryAction(viewModel, 3),
                    onUndo = SelectCategoryAction(viewModel, 4),
                    onGoBack = SelectCategoryAction(viewModel, 5),
                )
                return
            }
        }
        DhikrList(
            items = uiState.items,
            completedIndices = currentState.value.completedIndices,
            onItemClick = { viewModel.onAction(SelectItem(it)) },
        )
    }
}
