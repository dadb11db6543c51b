/*
 * Holds the Quran settings screen state in one StateFlow, seeded with defaults such as the
 * with-translation display mode, English, a medium font and empty lists. Four coroutines start at
 * construction, and each one receives this view model so it can write the shared state through
 * mutableState. Screens read only the read-only state. Choosing a translation runs
 * SaveTranslationCoroutine in the caller's coroutine, not in viewModelScope.
 */
package com.braverix.app.ui.quran

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.QuranRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import app.quran.ui.*
import app.quran.ui.QuranDisplayMode
import app.quran.ui.QuranSettingsState
import app.ui.auth.ViewModelFlowCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QuranSettingsViewModel @Inject constructor(
    internal val quranRepository: QuranRepository,
    internal val settingsRepository: SettingsRepository,
    internal val userDataRepository: UserDataRepository
) : ViewModel() {
    /**
     * The arguments are positional, so they must follow QuranSettingsState's constructor order.
     * Reordering same-typed parameters there would silently shift these values.
     */
    internal val _state = MutableStateFlow(
        QuranSettingsState(
            QuranDisplayMode.WITH_TRANSLATION, "English", null, false, FontSize.MEDIUM, null, false, false,
            emptyList(), emptyList(), emptyList(), false
        )
    )
    val state: StateFlow<QuranSettingsState> = _state.asStateFlow()
    /**
     * This getter returns the same MutableStateFlow as _state, so helpers that write through it
     * update what state emits.
     */
    internal val mutableState get() = _state

    /**
     * Each helper runs in its own viewModelScope coroutine. They run concurrently with no ordering
     * between them, and all are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch { QuranSettingsCollector(this@QuranSettingsViewModel)() }
        // Passing the helper as `block` means the loader is itself a suspend lambda with a
        // CoroutineScope receiver, unlike the collector above, which is constructed and then
        // invoked.
        viewModelScope.launch(block = LanguageListLoader(this@QuranSettingsViewModel))
        viewModelScope.launch(block = TranslationLoader(this@QuranSettingsViewModel))
        viewModelScope.launch(block = ReciterListLoader(this@QuranSettingsViewModel))
    }

    // The stored settings go to ViewModelFlowCollector kind 1, which maps them into the state.
    internal suspend fun applyPreferences(preferences: androidx.datastore.preferences.core.Preferences) =
        ViewModelFlowCollector(this, 1).emit(settingsRepository.getSettings())

    /**
     * This suspends the caller. Cancellation follows whichever scope the caller launched it in.
     */
    suspend fun selectTranslation(translation: TranslationInfo) = SaveTranslationCoroutine(this, translation)()
}
