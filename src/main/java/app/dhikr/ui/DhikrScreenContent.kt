/*
 * Renders the dhikr screen body inside the given padding. While no category info has loaded it
 * shows a centred progress spinner; otherwise it animates between the item list and the counter.
 * The animation is keyed only on whether an item is selected, and DhikrAnimatedContent draws each
 * side from the same state holder and view model.
 */
package app.dhikr.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import dhikr.DhikrUiState
import app.theme.AppColors as AppColorScheme
import com.braverix.app.ui.dhikr.DhikrViewModel

class DhikrScreenContent(
    private val stateHolder: State<DhikrUiState>,
    private val colors: AppColorScheme,
    private val viewModel: DhikrViewModel,
) {

    @Composable
    operator fun invoke(arrangement: PaddingValues) {
        // Copying the value into a local gives the content lambda a fixed non-null value to
        // capture after the null check.
        val containerState = stateHolder.value.categoryInfo
        if (containerState == null) {
            val m = Modifier.fillMaxSize().padding(arrangement)
            Box(modifier = m, contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colors.primary)
            }
        } else {
            val rawState = stateHolder.value.selectedItemIndex
            // Any non-negative index counts as selected, so moving from one item to another does
            // not rerun the transition; only crossing to or from a negative index does.
            val showingCounter = rawState >= 0
            val containerModifier = Modifier.fillMaxSize().padding(arrangement)
            AnimatedContent(
                targetState = showingCounter,
                modifier = containerModifier,
                transitionSpec = { (fadeIn(tween(300)) + scaleIn(initialScale = 0.9f)) togetherWith (fadeOut(tween(300)) + scaleOut(targetScale = 0.9f)) },
                label = "dhikr_content",
                content = { DhikrAnimatedContent(containerState, stateHolder, viewModel)(this, it) },
            )
        }
    }
}
