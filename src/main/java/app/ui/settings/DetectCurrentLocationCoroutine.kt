/*
 * Starts a one-shot high-accuracy location request and marks the UI as detecting. The function
 * returns before a fix arrives, because the result comes back through Task listeners.
 */
package app.ui.settings

import android.util.Log
import android.location.Location
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun detectCurrentLocation(viewModel: AdhanClockSettingsViewModel) {
  viewModel.uiState.update { it.copy(isDetectingLocation = true) }
  try {
    val cancellationTokenSource = CancellationTokenSource()
    viewModel.fusedLocationClient.getCurrentLocation(
      Priority.PRIORITY_HIGH_ACCURACY,
      cancellationTokenSource.token
    )
      .addOnSuccessListener(
        { location: Location? -> AdhanClockSettingsAction(viewModel, 15)(location) }
      )
      .addOnFailureListener(
        { e -> viewModel.uiState.update { it.copy(isDetectingLocation = false, error = e.message ?: "Failed to detect location") } }
      )
  } catch (e: Exception) {
    // This catch only sees exceptions thrown while starting the request. Task failures go to the
    // failure listener above, which also clears the detecting flag.
    Log.e("AdhanClockSettingsVM", "Location detection error", e)
    viewModel.uiState.update { state ->
      state.copy(isDetectingLocation = false, error = e.message ?: "Failed to detect location")
    }
  }
}
