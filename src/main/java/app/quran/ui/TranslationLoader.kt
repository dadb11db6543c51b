/*
 * Loads the translations into the settings view model's state and picks one. It raises
 * isLoadingTranslations, fetches on the IO dispatcher, and maps each result to TranslationInfo,
 * with a missing author or language becoming an empty string. One state update then stores the
 * list, resolves the selection and language, and lowers the flag. Any exception only lowers the
 * flag and keeps the earlier state.
 */
package app.quran.ui

import androidx.lifecycle.viewModelScope
import app.data.repository.fetchTranslations
import com.braverix.app.ui.quran.QuranSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TranslationLoader(val viewModel: QuranSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update { it.copy(isLoadingTranslations = true) }
        try {
            val translations = withContext(Dispatchers.IO) {
                viewModel.quranRepository.fetchTranslations()
            }.map { t ->
                TranslationInfo(
                    id = t.id.toString(),
                    name = t.name,
                    author = t.authorName ?: "",
                    language = t.languageName ?: "",
                )
            }
            viewModel.mutableState.update { state ->
                val settings = viewModel.settingsRepository.getSettings()
                var selected = translations.firstOrNull { it.id == settings.selectedTranslation }
                var language = state.selectedLanguage
                // A language already in state wins; the saved setting is used only when state has
                // none.
                if (language.isEmpty()) {
                    language = settings.selectedLanguage
                }
                // Without a saved translation, pick the first one in the preferred language
                if (selected == null && language.isNotEmpty()) {
                    // E.g. if the saved id "20" is absent and the language is "english", the first
                    // translation whose language equals "English" ignoring case is picked. A
                    // translation with a missing language never matches.
                    val fallback = translations.firstOrNull { it.language.equals(language, ignoreCase = true) }
                    selected = fallback
                    if (fallback != null) {
                        viewModel.viewModelScope.launch { viewModel.selectTranslation(fallback) }
                    }
                }
                state.copy(
                    selectedLanguage = language,
                    selectedTranslation = selected,
                    availableTranslations = translations,
                    isLoadingTranslations = false,
                )
            }
        } catch (e: Exception) {
            viewModel.mutableState.update { it.copy(isLoadingTranslations = false) }
        }
    }
}
