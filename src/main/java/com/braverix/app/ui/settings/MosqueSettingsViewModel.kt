package com.braverix.app.ui.settings

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.MosqueRepository
import app.data.repository.SettingsRepository
import app.data.repository.UserDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MosqueSettingsViewModel @Inject constructor(
    private val mosqueRepository: MosqueRepository,
    private val settingsRepository: SettingsRepository,
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(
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
     * The four settings fields always come from settingsRepository, which overrides whatever
     * _uiState holds for them. Until all five flows have emitted, collectors see the initial
     * _uiState value.
     */
    val state: StateFlow<MosqueSettingsUiState> = combine(
        _uiState,
        settingsRepository.useMosqueTimesForApp,
        settingsRepository.useMosqueTimesForAdhanClock,
        settingsRepository.subscribeToNews,
        settingsRepository.subscribeToCalendar
    ) { currentState, useMosqueTimes, useForAdhanClock, subscribeNews, subscribeCalendar ->
        currentState.copy(
            useMosqueTimesForApp = useMosqueTimes,
            useMosqueTimesForAdhanClock = useForAdhanClock,
            subscribeToNews = subscribeNews,
            subscribeToCalendar = subscribeCalendar
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        _uiState.value
    )

    init {
        // Observe user's selected mosque from user repository
        viewModelScope.launch {
            // Only a change of mosqueId passes through, so other profile edits do not trigger a
            // refetch. A null user counts as having no mosque.
            userDataRepository.getUserFlow()
                .distinctUntilChanged { old, new ->
                    old?.mosqueId == new?.mosqueId
                }
                .collect { user ->
                    val mosqueId = user?.mosqueId
                    // An empty id is treated like null and clears the selection.
                    if (!mosqueId.isNullOrEmpty()) {
                        // fetchMosque suspends inside collect, so the next user emission waits
                        // until this fetch finishes.
                        fetchMosque(mosqueId)
                    } else {
                        // Clear the selected mosque if no longer selected
                        _uiState.update { currentState ->
                            currentState.copy(selectedMosque = null)
                        }
                    }
                }
        }
    }

    fun refresh() {
        // Open mosque selector to allow choosing or changing mosque
        _uiState.update { currentState ->
            currentState.copy(showMosqueSelector = true)
        }
        // Ensure list is loaded
        if (_uiState.value.mosqueList.isEmpty() && !_uiState.value.isLoadingMosques) {
            viewModelScope.launch {
                _uiState.update { it.copy(isLoadingMosques = true, error = null) }
                mosqueRepository.loadMosques()
                    .onSuccess { mosques ->
                        _uiState.update { it.copy(mosqueList = mosques, isLoadingMosques = false) }
                    }
                    .onFailure { error ->
                        _uiState.update { it.copy(isLoadingMosques = false, error = error.message) }
                    }
            }
        }
    }

    private suspend fun fetchMosque(mosqueId: String) {
        mosqueRepository.fetchMosque(mosqueId)
            .onSuccess { mosque ->
                _uiState.update { currentState ->
                    currentState.copy(selectedMosque = mosque)
                }
            }
            .onFailure { exception ->
                Log.e("MosqueSettingsViewModel", "Error fetching mosque snapshot", exception)
                // The exception message may be null, which leaves error null.
                _uiState.update { it.copy(error = exception.message) }
            }
    }
}
