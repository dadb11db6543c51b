/*
 * Maps one stored settings snapshot onto the settings held in the view model's UI state;
 * ReadingModeObserver calls it for each data store emission.
 */
package app.quran.ui

import app.data.repository.QuranSettingsData
import app.domain.model.QuranSettings
import com.braverix.app.ui.quran.QuranViewModel
import kotlinx.coroutines.flow.update

class ReadingModeUpdater(
    private val viewModel: QuranViewModel,
) {
    suspend fun update(value: QuranSettingsData) {
        // update retries this lambda if another writer changes the state first, so it stays free
        // of side effects.
        viewModel.mutableState.update { state: QuranUiState ->
            val currentSettings = state.settings ?: QuranSettings()
            // Settings fields not set here keep their values; null settings start from
            // QuranSettings defaults.
            state.copy(
                settings =
                    currentSettings.copy(
                        fontSize = value.fontSize,
                        mode =
                            if (value.isMemorizationMode) "memorization" else "reading",
                        displayMode = value.displayMode,
                        showTransliteration = value.showTransliteration,
                        selectedReciter = value.selectedReciter,
                        selectedLanguage = value.selectedLanguage,
                        selectedTranslation = value.selectedTranslation,
                    ),
            )
        }
    }
}
