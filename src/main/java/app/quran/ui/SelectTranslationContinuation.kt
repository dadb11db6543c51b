/*
 * Selects a language and picks the first available translation whose language matches it, ignoring
 * case. State is updated before either branch. Storage and upload then get either the language
 * alone or the language plus that translation's id.
 */
package app.quran.ui

import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.flow.update

internal class SelectTranslationContinuation(
    private val viewModel: QuranSettingsViewModel,
    private val languageCode: String,
) {
    suspend fun run() {
        val matching = viewModel._state.value.availableTranslations
            .filter { it.language.equals(languageCode, ignoreCase = true) }
        val selected = matching.firstOrNull()
        viewModel._state.update { it.copy(selectedLanguage = languageCode, selectedTranslation = selected) }
        // With no match, selectedTranslation is set to null in state and only the language is
        // saved and uploaded.
        if (selected == null) {
            viewModel.settingsRepository.setSelectedLanguage(languageCode)
            viewModel.userDataRepository.uploadMap(mapOf("selectedLanguage" to languageCode))
            return
        }
        viewModel.settingsRepository.setTranslationSelection(languageCode, selected.id)
        viewModel.userDataRepository.uploadMap(mapOf("selectedLanguage" to languageCode, "selectedTranslation" to selected.id))
    }
}
