/*
 * Loads the linked devices list and publishes it to uiState. It first sets isLoading and clears
 * the error. It then calls firestoreService.loadDeviceLinks. On success it stores the devices and
 * clears isLoading. On failure it keeps the previous devices and sets an error message. Each write
 * is a compareAndSet retry loop, so changes made concurrently by other writers are not lost.
 */
package app.ui.settings

import android.util.Log
import com.braverix.app.ui.settings.LinkedDevicesViewModel

internal class LoadLinkedDevicesAction(
    private val model: LinkedDevicesViewModel,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        var uiState: LinkedDevicesUiState
        do {
            uiState = model.uiState.value
        } while (!model.uiState.compareAndSet(
                uiState,
                uiState.copy(isLoading = true, error = null)
            )
        )

        val result = model.firestoreService.loadDeviceLinks()
        val error = result.exceptionOrNull()
        if (error == null) {
            // With no exception the Result counts as a success, and its value is read with !!.
            val devices = result.getOrNull()!!
            Log.d("LinkedDevicesViewModel", "Loaded ${devices.size} linked devices")
            do {
                uiState = model.uiState.value
            } while (!model.uiState.compareAndSet(
                    uiState,
                    uiState.copy(devices = devices, isLoading = false)
                )
            )
        } else {
            // devices is left unchanged here, so the list loaded last stays on screen next to the
            // error.
            Log.e("LinkedDevicesViewModel", "Error loading linked devices", error)
            do {
                uiState = model.uiState.value
            } while (!model.uiState.compareAndSet(
                    uiState,
                    uiState.copy(
                        isLoading = false,
                        error = error.message ?: "Failed to load devices"
                    )
                )
            )
        }
    }
}
