/*
 * Applies a display-mode choice in three steps: it updates the view model's in-memory state, saves
 * the mode name locally, then uploads that name under the displayMode key.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.flow.update

internal class DisplayModeContinuation(
    private val viewModel: QuranSettingsViewModel,
    private val useMushaf: Boolean,
) {
    suspend fun run() {
        val mode = if (useMushaf) QuranDisplayMode.MUSHAF else QuranDisplayMode.WITH_TRANSLATION
        // Only this string form is saved and uploaded; the enum and the boolean go into UI state
        // only.
        val modeName = if (useMushaf) "mushaf" else "with-translation"
        viewModel._state.update { it.copy(displayMode = mode, isMushafMode = useMushaf) }
        viewModel.settingsRepository.setQuranDisplayMode(modeName)
        viewModel.userDataRepository.uploadMap(mapOf("displayMode" to modeName))
    }
}
