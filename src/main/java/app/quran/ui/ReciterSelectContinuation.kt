/*
 * Switches the reciter by saving its id first, then putting the whole Reciter object into UI
 * state, then uploading the id under selectedReciter.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.flow.update

internal class ReciterSelectContinuation(
    private val viewModel: QuranSettingsViewModel,
    private val reciter: Reciter,
) {
    suspend fun run() {
        viewModel.settingsRepository.setReciter(reciter.id)
        viewModel._state.update { it.copy(selectedReciter = reciter) }
        viewModel.userDataRepository.uploadMap(mapOf("selectedReciter" to reciter.id))
    }
}
