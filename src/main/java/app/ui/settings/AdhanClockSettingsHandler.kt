package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

/**
 * Applies a value picked in an adhan clock settings dialog and closes the dialog.
 * Kind 0 takes a duration in seconds (kept within 5..300), any other kind takes a color.
 */
class AdhanClockSettingsHandler(
    private val viewModel: AdhanClockSettingsViewModel,
    private val showDialog: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    /** The duration sheet's Done: the same as a kind-0 pick. */
    fun updateClockDuration(seconds: Int) = invoke(seconds)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if p1 is null or not an Int. Example: 2 becomes 5 and 600
                // becomes 300.
                val clamped: Int = (p1 as Int).coerceIn(5, 300)
                // State updates before the save is launched, so the new value shows at once. The
                // save is cancelled if the view model is cleared.
                viewModel.uiState.update { it.copy(slideshowDuration = clamped) }
                viewModel.viewModelScope.launch {
                    viewModel.saveSlideshowDuration(clamped)
                }
            }
            else -> {
                val color: String = p1 as String
                viewModel.uiState.update { it.copy(accentColor = color) }
                viewModel.viewModelScope.launch {
                    viewModel.saveAccentColor(color)
                }
            }
        }
        // Both kinds close the dialog without waiting for the save to finish.
        showDialog.value = false
    }
}
