/*
 * Lists the displays linked to the signed-in account and handles linking by code and unlinking.
 * init follows the current user with collectLatest, so a new emission cancels the previous
 * LinkedDevicesCollector run, and signing out empties the list. state overlays isAuthenticated
 * from the current user onto the writable flow that helpers such as LinkDeviceAction use.
 * Unlinking closes the confirmation, then reports the Firestore result as either a success message
 * or an error.
 */
package com.braverix.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.FirestoreService
import app.data.remote.ImageStorageService
import app.data.repository.PrayerTimesRepository
import app.data.repository.UserRepository
import app.ui.settings.LinkDeviceAction
import app.ui.settings.LinkedDevicesCollector
import app.ui.settings.LinkedDevicesUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LinkedDevicesViewModel @Inject constructor(
    internal val firestoreService: FirestoreService,
    authRepository: UserRepository,
    internal val prayerTimesRepository: PrayerTimesRepository,
    internal val firebaseStorageService: ImageStorageService
) : ViewModel() {

    internal val _uiState = MutableStateFlow(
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
    /** The state that the device actions read and write, isAuthenticated included. */
    val uiState: MutableStateFlow<LinkedDevicesUiState> get() = _uiState

    val state: StateFlow<LinkedDevicesUiState> =
        combine(_uiState, authRepository.currentUser) { currentState, user ->
            currentState.copy(isAuthenticated = user != null)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _uiState.value)

    init {
        viewModelScope.launch {
            // Follows the account: while one is signed in, its links are listed live; a change of
            // account stops the old listing.
            authRepository.currentUser.collectLatest { user ->
                _uiState.update { it.copy(isAuthenticated = user != null) }
                val currentState = _uiState.value
                // The listing starts only when no load is already marked. An emission that arrives
                // while isLoading is true leaves the state as it is.
                if (currentState.isAuthenticated && !currentState.isLoading) {
                    _uiState.update { it.copy(isLoading = true) }
                    LinkedDevicesCollector(this@LinkedDevicesViewModel).collect()
                } else if (!currentState.isAuthenticated) {
                    // Built from the snapshot taken above, which already has isAuthenticated set
                    // to false.
                    _uiState.value = currentState.copy(
                        devices = emptyList(),
                        isLoading = false
                    )
                }
            }
        }
    }

    /** Keeps the digits of the entered code, at most six, and clears an old error. */
    fun updateLinkingCode(input: String) =
        _uiState.update { it.copy(linkingCode = input.filter(Char::isDigit).take(6), error = null) }

    fun linkDevice() {
        // The code is read from the state when the coroutine runs, not when the button is pressed.
        viewModelScope.launch { LinkDeviceAction(this@LinkedDevicesViewModel, _uiState.value.linkingCode)() }
    }

    /** Asks to confirm the unlinking of the display [deviceId]; null closes the question. */
    fun confirmUnlink(deviceId: String?) = _uiState.update { it.copy(showUnlinkConfirmation = deviceId) }

    fun unlinkDevice(deviceId: String) {
        // Closes the question before the call, so it is gone whatever the result.
        confirmUnlink(null)
        viewModelScope.launch {
            // A failure with no message falls back to a fixed text.
            firestoreService.unlinkDevice(deviceId)
                .onSuccess { _uiState.update { it.copy(successMessage = "Device unlinked") } }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Failed to unlink device") } }
        }
    }
}
