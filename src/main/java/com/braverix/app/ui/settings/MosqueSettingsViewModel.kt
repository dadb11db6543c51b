/*
 * Backs the mosque settings screen: the chosen mosque, the searchable mosque list, and the flags
 * for mosque times and subscriptions. _uiState holds the selection and the screen's own fields.
 * state overlays four flags from the settings repository, so those flags in _uiState never reach
 * the screen. init starts collectSettings, refresh opens the selector and loads the list if
 * needed, and selectMosque updates the state before saving the choice to the settings store and
 * the user's document. The flag setters either hand off to helper actions or write the store
 * directly.
 */
package com.braverix.app.ui.settings

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.MosqueRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import androidx.datastore.preferences.core.edit
import app.domain.model.Mosque
import app.ui.settings.MosqueSettingsUiState
import app.ui.settings.SetUseMosqueTimesForAdhanClock
import app.ui.settings.SetUseMosqueTimesForApp
import app.ui.settings.SubscribeToNewsContinuation
import app.ui.settings.collectSettings
import app.ui.settings.loadMosques
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MosqueSettingsViewModel @Inject constructor(
    val mosqueRepository: MosqueRepository,
    val settingsRepository: SettingsRepository,
    val userDataRepository: UserDataRepository
) : ViewModel() {

    internal val _uiState = MutableStateFlow(
        MosqueSettingsUiState(
            selectedMosque = null,
            mosqueList = emptyList(),
            isLoadingMosques = false,
            searchQuery = "",
            showMosqueSelector = false,
            // Mosque times settings
            useMosqueTimesForApp = false,
            useMosqueTimesForAdhanClock = false,
            // Notification settings
            subscribeToNews = false,
            subscribeToCalendar = false,
            error = null
        )
    )

    /**
     * A null flag from the store reads as false. For example, useMosqueTimesForApp null becomes
     * false whatever _uiState holds.
     */
    val state: StateFlow<MosqueSettingsUiState> = combine(
        _uiState,
        settingsRepository.useMosqueTimesForApp,
        settingsRepository.useMosqueTimesForAdhanClock,
        settingsRepository.subscribeToNews,
        settingsRepository.subscribeToCalendar
    ) { currentState, useMosqueTimes, useForAdhanClock, subscribeNews, subscribeCalendar ->
        currentState.copy(
            useMosqueTimesForApp = useMosqueTimes ?: false,
            useMosqueTimesForAdhanClock = useForAdhanClock ?: false,
            subscribeToNews = subscribeNews ?: false,
            subscribeToCalendar = subscribeCalendar ?: false
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        _uiState.value
    )

    init {
        // Observe the selected mosque id from the settings store
        viewModelScope.launch {
            collectSettings()
        }
    }

    /**
     * The selector always opens, but the list loads only when it is empty and not already loading,
     * so repeated calls start at most one load.
     */
    fun refresh() {
        // Open mosque selector to allow choosing or changing mosque
        _uiState.update { currentState ->
            currentState.copy(showMosqueSelector = true)
        }
        // Ensure list is loaded
        if (_uiState.value.mosqueList.isEmpty() && !_uiState.value.isLoadingMosques) {
            viewModelScope.launch {
                loadMosques()
            }
        }
    }

    /**
     * Success replaces selectedMosque. Failure logs the exception and puts its message, which may
     * be null, into error.
     */
    suspend fun fetchMosque(mosqueId: String) {
        mosqueRepository.fetchMosque(mosqueId)
            .onSuccess { mosque ->
                _uiState.update { currentState ->
                    currentState.copy(selectedMosque = mosque)
                }
            }
            .onFailure { exception ->
                Log.e("MosqueSettingsViewModel", "Error fetching mosque snapshot", exception)
                _uiState.update { it.copy(error = exception.message) }
            }
    }

    // The helpers (ClearSelectedMosqueAction, ViewModelActionReference) update the state under this name.
    internal val uiState: MutableStateFlow<MosqueSettingsUiState> get() = _uiState

    fun setSearchQuery(query: String) = _uiState.update { it.copy(searchQuery = query) }

    /**
     * Closing the selector also clears the search text, so the next opening starts unfiltered.
     */
    fun hideMosqueSelector() = _uiState.update { it.copy(searchQuery = "", showMosqueSelector = false) }

    /** Keeps the choice in the settings store (id and snapshot) and in the user's settings document. */
    fun selectMosque(mosque: Mosque) {
        // One snapshot is used for the state and both saves, so all three hold the same copy.
        val snapshot = mosque.toSnapshot()
        _uiState.update { it.copy(selectedMosque = snapshot, searchQuery = "", showMosqueSelector = false) }
        viewModelScope.launch {
            // The settings store is written first, then the user's settings document, in sequence
            // within one coroutine.
            settingsRepository.saveSelectedMosque(snapshot)
            userDataRepository.firestoreService.saveSelectedMosque(mosque.id, snapshot)
        }
    }

    fun setUseMosqueTimesForApp(enabled: Boolean) {
        // The enabled value and this view model go to the helper, which runs inside
        // viewModelScope.
        viewModelScope.launch { SetUseMosqueTimesForApp(enabled, this@MosqueSettingsViewModel)() }
    }

    fun setUseMosqueTimesForAdhanClock(enabled: Boolean) {
        viewModelScope.launch { SetUseMosqueTimesForAdhanClock(enabled, this@MosqueSettingsViewModel)() }
    }

    fun setSubscribeToNews(enabled: Boolean) {
        // Unlike the other setters, the helper also receives the launched coroutine's scope.
        viewModelScope.launch { SubscribeToNewsContinuation(enabled, this@MosqueSettingsViewModel)(this) }
    }

    // As for news: the settings store first, then the user's own copy of the flag.
    fun setSubscribeToCalendar(enabled: Boolean) {
        viewModelScope.launch {
            // Writes the key straight through the DataStore edit instead of a repository setter;
            // the store's flow then updates state.
            settingsRepository.dataStore.edit { it[SettingsRepository.subscribeMosqueCalendarKey] = enabled }
            userDataRepository.saveBooleanSetting("subscribeToCalendar", enabled)
        }
    }
}
