package com.braverix.app.ui.quran

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.QuranRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import ui.FontSize
import app.quran.ui.QuranDisplayMode
import app.quran.ui.QuranSettingsState
import ui.languageListLoader
import ui.quranSettingsCollector
import ui.reciterListLoader
import ui.translationLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Settings-screen state. Each loader runs in its own coroutine on viewModelScope, so all of them
 * stop when the ViewModel is cleared.
 */
@HiltViewModel
class QuranSettingsViewModel @Inject constructor(
    private val quranRepository: QuranRepository,
    private val settingsRepository: SettingsRepository,
    private val userDataRepository: UserDataRepository
) : ViewModel() {
    private val _state = MutableStateFlow(
        QuranSettingsState(
            QuranDisplayMode.WITH_TRANSLATION, "English", null, false, FontSize.MEDIUM, null, false, false,
            emptyList(), emptyList(), emptyList(), false
        )
    )
    val state: StateFlow<QuranSettingsState> = _state.asStateFlow()

    init {
        // Separate launches keep a long-running collector from holding back the list loads. The
        // four may finish in any order.
        viewModelScope.launch { quranSettingsCollector(settingsRepository, userDataRepository, _state) }
        viewModelScope.launch { languageListLoader(quranRepository, _state) }
        viewModelScope.launch { translationLoader(quranRepository, settingsRepository, _state) }
        viewModelScope.launch { reciterListLoader(quranRepository, _state) }
    }
}
