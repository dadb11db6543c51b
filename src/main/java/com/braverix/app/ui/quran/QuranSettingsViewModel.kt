package com.braverix.app.ui.quran

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.QuranRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import app.quran.ui.*
import app.quran.ui.QuranDisplayMode
import app.quran.ui.QuranSettingsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Settings-screen state. Each loader runs in its own coroutine on viewModelScope, so all of them
 * stop when the ViewModel is cleared.
 */
@HiltViewModel
class QuranSettingsViewModel @Inject constructor(
    internal val quranRepository: QuranRepository,
    internal val settingsRepository: SettingsRepository,
    internal val userDataRepository: UserDataRepository
) : ViewModel() {
    internal val _state = MutableStateFlow(
        QuranSettingsState(
            QuranDisplayMode.WITH_TRANSLATION, "English", null, false, FontSize.MEDIUM, null, false, false,
            emptyList(), emptyList(), emptyList(), false
        )
    )
    val state: StateFlow<QuranSettingsState> = _state.asStateFlow()
    internal val mutableState get() = _state

    init {
        // Separate launches keep a long-running collector from holding back the list loads. The
        // four may finish in any order.
        viewModelScope.launch { QuranSettingsCollector(this@QuranSettingsViewModel)() }
        viewModelScope.launch(block = LanguageListLoader(this@QuranSettingsViewModel))
        viewModelScope.launch(block = TranslationLoader(this@QuranSettingsViewModel))
        viewModelScope.launch(block = ReciterListLoader(this@QuranSettingsViewModel))
    }

    // The stored settings mapped into the state, as ViewModelFlowCollector kind 1 maps them: an
    // unknown mode or size gives the default, an id missing from the loaded lists no selection.
    internal suspend fun applyPreferences(preferences: androidx.datastore.preferences.core.Preferences) {
        val settings = settingsRepository.getSettings()
        val mode = QuranDisplayMode.entries.firstOrNull { it.value == settings.displayMode.lowercase() } ?: QuranDisplayMode.WITH_TRANSLATION
        _state.update { current ->
            current.copy(
                displayMode = mode,
                selectedLanguage = settings.selectedLanguage,
                selectedTranslation = current.availableTranslations.firstOrNull { it.id == settings.selectedTranslation },
                showTransliteration = settings.showTransliteration,
                fontSize = Category.entries.firstOrNull { it.value == settings.fontSize.lowercase() } ?: Category.MEDIUM,
                selectedReciter = current.availableReciters.firstOrNull { it.id == settings.selectedReciter },
                isMushafMode = mode == QuranDisplayMode.MUSHAF,
                isMemorizationMode = settings.isMemorizationMode
            )
        }
    }

    suspend fun selectTranslation(translation: TranslationInfo) = SaveTranslationCoroutine(this, translation)()
}
