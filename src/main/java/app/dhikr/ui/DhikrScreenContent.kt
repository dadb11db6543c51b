package app.dhikr.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.navigation.CaseFunction
import app.theme.AppColors as AppColorScheme
import com.braverix.app.ui.dhikr.DhikrViewModel

class DhikrScreenContent(
    private val stateHolder: State<DhikrUiState>,
    private val colors: AppColorScheme,
    private val viewModel: DhikrViewModel,
) : (PaddingValues, Composer, Int) -> Unit {

    @Composable
    override fun invoke(arrangement: PaddingValues, composer: Composer, values: Int) {
        val containerState = stateHolder.value.categoryInfo
        // No category info yet, so a centred spinner is shown. It gets the same incoming padding
        // as the content so it sits in the same area.
        if (containerState == null) {
            val m = Modifier.fillMaxSize().padding(arrangement)
            Box(modifier = m, contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colors.primary)
            }
        } else {
            val rawState = stateHolder.value.selectedItemIndex
            // The animation is keyed on this Boolean, not the index. Moving between items while
            // counting does not replay the transition; only switching between list and counter
            // does. An out-of-range index still yields true and is handled inside
            // DhikrAnimatedContent.
            val showingCounter = rawState >= 0
            val containerModifier = Modifier.fillMaxSize().padding(arrangement)
            AnimatedContent(
                targetState = showingCounter,
                modifier = containerModifier,
                transitionSpec = CaseFunction(12),
                label = "dhikr_content",
                content = DhikrAnimatedContent(containerState, stateHolder, viewModel),
            )
        }
    }
}
