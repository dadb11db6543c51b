/*
 * Records a chosen translation in the view model's state, then in local settings, then on the
 * backend under the key selectedTranslation; only its id goes to storage.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.flow.update

internal class SaveTranslationCoroutine(
    private val viewModel: QuranSettingsViewModel,
    private val translation: TranslationInfo
) {
    suspend operator fun invoke() {
        // This is set before both saves and is not undone if either save throws.
        viewModel.mutableState.update {
            it.copy(selectedTranslation = translation)
        }
        val translationId = translation.id
        
        // Save to local settings
        viewModel.settingsRepository.setTranslation(translationId)
        
        // Also save to backend
        viewModel.userDataRepository.saveUserData(mapOf("selectedTranslation" to translationId))
    }
}
