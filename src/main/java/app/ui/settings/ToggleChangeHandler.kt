package app.ui.settings

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.braverix.app.ui.settings.MosqueSettingsViewModel
import kotlinx.coroutines.launch

/**
 * Forwards toggle changes into mosque settings updates.
 *
 * @param key 0 updates app times, other values update clock times.
 * @param viewModel Mosque settings view model.
 * @param uiState Mosque settings UI state.
 */
internal class ToggleChangeHandler(
    private val key: Int,
    private val viewModel: MosqueSettingsViewModel,
    private val uiState: State<MosqueSettingsUiState>,
) : ValueCallback {
    /** Refreshes when no mosque is selected, otherwise saves the toggle value. */
    override fun invoke(value: Boolean) {
        // The toggle value is applied only when a mosque is selected. Without one, the value is
        // dropped and the screen refreshes instead.
        when (key) {
            0 ->
                if (uiState.value.selectedMosque == null) {
                    viewModel.refresh()
                } else {
                    // selectedMosque is checked at tap time, before launch. The save runs in
                    // viewModelScope and is cancelled if the view model is cleared.
                    viewModel.viewModelScope.launch {
                        SetUseMosqueTimesForApp(value, viewModel)
                    }
                }
            else ->
                if (uiState.value.selectedMosque == null) {
                    viewModel.refresh()
                } else {
                    viewModel.viewModelScope.launch {
                        SetUseMosqueTimesForAdhanClock(value, viewModel)
                    }
                }
        }
    }
}
