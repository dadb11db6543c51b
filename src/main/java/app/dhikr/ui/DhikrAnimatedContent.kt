package app.dhikr.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.audio.ViewModelActionLambda
import com.braverix.app.ui.dhikr.DhikrViewModel

class DhikrAnimatedContent(
    private val uiState: DhikrListState,
    private val currentState: State<DhikrUiState>,
    private val viewModel: DhikrViewModel,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, receiver: Boolean, composer: Composer, modifiers: Int) {
        // receiver is the AnimatedContent target state. True means the counter view was requested.
        if (receiver) {
            val itemCount = uiState.items.size
            val itemIndex = currentState.value.selectedItemIndex
            // An index outside items, for example after the list shrinks, falls back to the list
            // even when receiver is true.
            if (itemIndex >= 0 && itemIndex < itemCount) {
                val currentItem = uiState.items[currentState.value.selectedItemIndex]
                CounterScreen(
                    currentItem = currentItem,
                    currentCount = currentState.value.currentCount,
                    hapticEnabled = currentState.value.settings.hapticFeedback,
                    onTap = SelectCategoryAction(viewModel, 3),
                    onUndo = SelectCategoryAction(viewModel, 4),
                    onGoBack = SelectCategoryAction(viewModel, 5),
                    composer,
                    0,
                )
                // Returning here keeps the list from also being drawn under the counter.
                return
            }
        }
        DhikrList(
            items = uiState.items,
            completedIndices = currentState.value.completedIndices,
            onItemClick = ViewModelActionLambda(viewModel, 7),
            composer,
            72,
        )
    }
}
