/*
 * Requests one high-accuracy fix from the fused location client and turns the result into screen
 * state. The loading flag is raised first. A non-null fix is handed to updateLocation, which
 * clears the flag. A null fix or a failed task clears the flag and sets an error instead. The
 * function returns once the listeners are attached, before any result arrives.
 */
package app.prayer.times

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fetch current device location using Fused Location Provider
 */
internal suspend fun PrayerTimesViewModel.fetchCurrentLocation() {
    _uiState.update { it.copy(isLocationLoading = true) }

    try {
        val cancellationTokenSource = CancellationTokenSource()

        val locationTask: Task<Location> = fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            cancellationTokenSource.token
        )

        // Handle the task asynchronously with callbacks
        locationTask
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    // The success listener is a plain callback rather than a coroutine, so the
                    // suspending updateLocation needs its own launch in viewModelScope.
                    viewModelScope.launch {
                        updateLocation(location)
                    }
                } else {
                    // A successful task can still deliver null when no fix is available, so this
                    // branch needs its own handling.
                    _uiState.update {
                        it.copy(
                            isLocationLoading = false,
                            error = "Unable to get location. Please enable GPS and try again."
                        )
                    }
                }
            }
            .addOnFailureListener { exception: Exception ->
                _uiState.update {
                    it.copy(
                        isLocationLoading = false,
                        error = exception.message ?: "Failed to get location"
                    )
                }
            }
    } catch (e: Exception) {
        // This catch only sees exceptions thrown while the request is being built; failures after
        // that arrive through the failure listener.
        _uiState.update {
            it.copy(
                isLocationLoading = false,
                error = e.message ?: "Failed to get location"
            )
        }
    }
}
