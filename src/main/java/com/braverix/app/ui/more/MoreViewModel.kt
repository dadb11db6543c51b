/*
 * Exposes the stored language and theme settings as state flows and writes changes through helper
 * actions that receive this view model. Each flow is collected only while the UI subscribes, and
 * shows a default until the store first emits.
 */
package com.braverix.app.ui.more

import com.google.firebase.auth.FirebaseAuth
import app.data.remote.FirestoreService
import app.data.repository.SettingsRepository as PreferenceStore
import app.more.AppLanguage
import app.more.DarkModeUpdate
import app.more.LanguageUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.braverix.app.more.MoreOption
import com.braverix.app.more.SupportedLanguages
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MoreViewModel @Inject constructor(
    val settingsRepository: PreferenceStore,
    firestoreService: FirestoreService,
    auth: FirebaseAuth
) : ViewModel() {

    private val _showLanguageDialog = MutableStateFlow(MoreOption.LANGUAGE)

    private val _showPrivacyDialog = MutableStateFlow(MoreOption.PRIVACY)

    val languageCode = settingsRepository.language
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "en")

    /**
     * Re-emits on every language change, but its content is always the full SupportedLanguages
     * list.
     */
    val languages = settingsRepository.language.map { SupportedLanguages.all.toList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SupportedLanguages.all.toList())

    val themeMode = settingsRepository.themeMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "auto")

    /**
     * Only the exact string "dark" gives true. "auto", "light" and any other value give false.
     */
    val isDarkTheme = settingsRepository.themeMode.map { it == "dark" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /** Saves the language and applies it as the app locale. */
    suspend fun setLanguage(language: AppLanguage) = LanguageUpdate(this, language)

    /** Saves "dark" or "light" as the theme mode. */
    fun toggleDarkMode(enabled: Boolean) {
        // The update runs in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { DarkModeUpdate(enabled, this@MoreViewModel) }
    }
}
