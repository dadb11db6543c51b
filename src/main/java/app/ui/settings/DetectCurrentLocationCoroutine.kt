package app.ui.settings

import android.util.Log
import app.prayer.times.FailureListener
import app.prayer.times.SuccessListener
import app.ui.callbacks.ClickHandler
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun detectCurrentLocation(viewModel: AdhanClockSettingsViewModel) {
  // This flag is cleared here only when issuing the request throws. Otherwise it stays set after
  // return, because the result arrives through the listeners.
  viewModel.uiState.update { it.copy(isSearchingLocation = true) }
  try {
    // The token is never cancelled here, so the request runs until it completes.
    val cancellationTokenSource = CancellationTokenSource()
    viewModel.fusedLocationClient.getCurrentLocation(
      Priority.PRIORITY_HIGH_ACCURACY,
      cancellationTokenSource.token
    )
      .addOnSuccessListener(
        SuccessListener(ClickHandler(viewModel, 15), 2)
      )
      .addOnFailureListener(
        FailureListener(viewModel, 3)
      )
  } catch (e: Exception) {
    Log.e("AdhanClockSettingsVM", "Location detection error", e)
    viewModel.uiState.update { state ->
      state.copy(isSearchingLocation = false, errorMessage = e.message ?: "Failed to detect location")
    }
  }
}
