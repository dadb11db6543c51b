/*
 * Links another device to the account with a linking code. It first marks the UI as linking and
 * clears any old error. It then reads the current location and up to five stored image paths and
 * sends them with the code to firestoreService.linkDevice. Depending on the Result, it writes
 * either a success message or a user-facing error back into uiState. Every uiState write is a
 * compareAndSet retry loop, so fields changed by other writers in the meantime are kept.
 */
package app.ui.settings

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.braverix.app.ui.settings.LinkedDevicesViewModel

internal class LinkDeviceAction(
    private val model: LinkedDevicesViewModel,
    private val linkingCode: String,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        var uiState: LinkedDevicesUiState
        var updated: LinkedDevicesUiState
        // This loop re-reads the state and rebuilds the copy until no other writer has replaced
        // the value between the read and the compareAndSet.
        do {
            uiState = model.uiState.value
            updated = uiState.copy(isLinking = true, error = null)
        } while (!model.uiState.compareAndSet(uiState, updated))

        // first() suspends until locationFlow emits, then takes that single value, which may be
        // null.
        val location = model.prayerTimesRepository.locationFlow.first()
        val rawAddress =
            if (location != null)
                // Blank parts are dropped before joining. For example, city "Cairo" with country
                // "Egypt" gives "Cairo, Egypt", and city "Cairo" with a blank country gives
                // "Cairo". If both parts are blank the result is "", which the next step turns
                // into null.
                listOfNotNull(location.city, location.country)
                    .filter { it.isNotBlank() }
                    .joinToString(", ")
            else
                null
        val locationAddress: String? =
            when {
                rawAddress != null -> if (rawAddress.isNotBlank()) rawAddress else null
                else -> null
            }

        // getOrNull turns a failed fetch into null, so linking goes ahead with an empty path list
        // instead of stopping.
        val recentLocations = model.firebaseStorageService.fetchUserImages().getOrNull()
        val emptyList: List<String> = emptyList()
        // Only the first five results are used, and only their path strings are sent.
        val filePaths: List<String> = recentLocations?.take(5)?.map { it.path } ?: emptyList

        val devicePaths = filePaths
        // Latitude and longitude are null when there is no location or no coordinates.
        val deviceLat = location?.coordinates?.latitude
        val deviceLng = location?.coordinates?.longitude

        val linkResult =
            model.firestoreService.linkDevice(
                code = linkingCode,
                backgroundImages = devicePaths,
                location = locationAddress,
                latitude = deviceLat,
                longitude = deviceLng,
            )
        val linkError = linkResult.exceptionOrNull()
        if (linkError == null) {
            // The success value is only used in the log line.
            val result = linkResult.getOrNull()
            val resultLog = result
            Log.d("LinkedDevicesViewModel", "Successfully linked device: $resultLog")
            do {
                uiState = model.uiState.value
                updated =
                    uiState.copy(
                        isLinking = false,
                        linkingCode = "",
                        successMessage = "Device linked successfully!",
                    )
            } while (!model.uiState.compareAndSet(uiState, updated))

            // Reload linked devices only if user is authenticated
            if (model.state.value.isAuthenticated) {
                // The reload runs as its own coroutine, so this action returns without waiting for
                // it. LoadLinkedDevicesAction makes its own uiState updates.
                model.viewModelScope.launch {
                    LoadLinkedDevicesAction(model).invoke()
                }
            }
        } else {
            val error = linkError
            Log.e("LinkedDevicesViewModel", "Error linking device", error)
            do {
                uiState = model.uiState.value
                // The substrings are checked in order and the first match wins. For example, a
                // message containing both "not found" and "expired" gives the invalid-code text.
                val message =
                    if (error.message?.contains("not found") == true) {
                        "Invalid linking code. Please check and try again."
                    } else if (error.message?.contains("expired") == true) {
                        "This linking code has expired. Please generate a new code on your device."
                    } else if (error.message?.contains("already linked") == true) {
                        "This device is already linked to another account."
                    } else {
                        // Any other error shows its raw message, or the generic text when the
                        // message is null.
                        error.message ?: "Failed to link device"
                    }
                updated = uiState.copy(isLinking = false, error = message)
            } while (!model.uiState.compareAndSet(uiState, updated))
        }
    }
}
