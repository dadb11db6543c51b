package com.braverix.app.ui.more

import com.google.firebase.auth.FirebaseAuth
import app.data.remote.FirestoreService
import app.data.repository.SettingsRepository
import app.more.FlowAdapter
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
    private val settingsRepository: SettingsRepository,
    firestoreService: FirestoreService,
    auth: FirebaseAuth
) : ViewModel() {

    private val _showLanguageDialog = MutableStateFlow(MoreOption.LANGUAGE)

    private val _showPrivacyDialog = MutableStateFlow(MoreOption.PRIVACY)

    /**
     * Until the store emits, this reads "en". WhileSubscribed(5000) keeps collection alive across
     * short subscriber gaps.
     */
    val languageCode = settingsRepository.language
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "en")

    /**
     * Before the first emission, the full SupportedLanguages list is shown.
     */
    val languages = FlowAdapter(settingsRepository.language, 0)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SupportedLanguages.all.toList())

    /**
     * Until the store emits, this reads "auto".
     */
    val themeMode = settingsRepository.themeMode
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "auto")

    /**
     * Until the theme mode emits, this is false.
     */
    val isDarkTheme = FlowAdapter(settingsRepository.themeMode, 1)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
}
