package com.braverix.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.FirestoreService
import app.data.remote.ImageStorageService
import app.data.repository.PrayerTimesRepository
import app.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LinkedDevicesViewModel @Inject constructor(
    private val firestoreService: FirestoreService,
    authRepository: UserRepository,
    private val prayerTimesRepository: PrayerTimesRepository,
    private val firebaseStorageService: ImageStorageService
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        LinkedDevicesUiState(
            isAuthenticated = false,
            devices = emptyList(),
            isLoading = false,
            isLinking = false,
            linkingCode = "",
            error = null,
            successMessage = null,
            showUnlinkConfirmation = null
        )
    )
    /**
     * isAuthenticated comes from currentUser on each emission. Upstreams stay active for 5 s after
     * the last collector leaves.
     */
    val state: StateFlow<LinkedDevicesUiState> =
        combine(_uiState, authRepository.currentUser) { currentState, user ->
            currentState.copy(isAuthenticated = user != null)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _uiState.value)

    init {
        viewModelScope.launch {
            // Collects its own state and writes back into it. The loop settles because StateFlow
            // drops a value equal to the current one, so a second identical copy does not re-emit.
            _uiState.collect { currentState ->
                if (currentState.isAuthenticated && !currentState.isLoading) {
                    // Already loaded
                } else if (!currentState.isAuthenticated) {
                    _uiState.value = currentState.copy(
                        devices = emptyList(),
                        isLoading = false
                    )
                }
            }
        }
    }
}
