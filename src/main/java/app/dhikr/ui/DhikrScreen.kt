/*
 * Shows one dhikr category under a top bar: it starts the category's load when categoryId changes
 * and draws from the view model's uiState. selectedItemIndex decides the mode. At zero or above an
 * item is open, which changes what Back does and adds the sound and skip buttons. Every change
 * goes to the view model through onAction, and the screen redraws from the next state it
 * publishes. DhikrScreens exposes the screens to the navigation graph and gets the view model
 * through Hilt.
 */
package app.dhikr.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.ColorPalettes
import com.braverix.app.ui.dhikr.DhikrViewModel
import dhikr.CloseItem
import kotlinx.coroutines.CoroutineScope

/** A dhikr category: its list, or the counter of the open item. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DhikrScreen(categoryId: String, navigateBack: () -> Unit, viewModel: DhikrViewModel) {
    val colors = ColorPalettes.LocalColors.current
    val state = viewModel.uiState.collectAsState()
    // Because it is keyed on categoryId, the effect runs again only when the category changes, not
    // on each recomposition, and the earlier run is cancelled.
    LaunchedEffect(categoryId, block = LoadDhikrCoroutine(viewModel, categoryId, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(containerColor = colors.background, topBar = {
        TopAppBar(
            title = { Text(state.value.categoryInfo?.category?.displayName ?: "", color = colors.text) },
            // Back closes an open item first, then leaves the screen.
            navigationIcon = {
                IconButton(onClick = { if (state.value.selectedItemIndex >= 0) viewModel.onAction(CloseItem) else navigateBack() }) {
                    BackIcon(colors)
                }
            },
            actions = {
                if (state.value.selectedItemIndex >= 0) {
                    // Kind 1 sends ToggleSound and kind 0 sends SkipItem. SoundIcon reads the same
                    // state, so its icon flips once the view model publishes the toggled setting.
                    IconButton(onClick = SelectCategoryAction(viewModel, 1)) { SoundIcon(colors, state) }
                    IconButton(onClick = SelectCategoryAction(viewModel, 0)) { Icon(Icons.Default.SkipNext, "Skip", tint = colors.text) }
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background)
        )
    }) { DhikrScreenContent(state, colors, viewModel)(it) }
}

/** The dhikr destinations under the names the navigation graph calls. */
object DhikrScreens {
    @Composable
    fun DhikrScreen(categoryId: String, navigateBack: () -> Unit, modifier: Modifier?) =
        app.dhikr.ui.DhikrScreen(categoryId, navigateBack, hiltViewModel<DhikrViewModel>())

    @Composable
    fun CounterScreen(onBackClick: () -> Unit, onCategoryClick: ((String) -> Unit)? = null) =
        app.dhikr.ui.CounterScreen(onBackClick, onCategoryClick)
}
