/*
 * Saves the transliteration flag locally, copies it into the view model's state, then sends it to
 * the backend.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.flow.update

internal class SaveTransliterationCoroutine(
    private val viewModel: QuranSettingsViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        // This runs before the state update, so if it throws the state keeps its old value.
        viewModel.settingsRepository.setShowTransliteration(enabled)
        viewModel.mutableState.update {
            it.copy(showTransliteration = enabled)
        }
        
        // Also save to backend
        viewModel.userDataRepository.saveUserData(mapOf("showTransliteration" to enabled))
    }
}
