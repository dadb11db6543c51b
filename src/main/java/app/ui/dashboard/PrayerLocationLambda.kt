/*
 * Turns permission results and location fixes into prayer view model updates, with type choosing
 * how the single argument is read: as a permission map, a Boolean, or a nullable Location.
 */
package app.ui.dashboard

import android.Manifest
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.prayer.PermissionResultEvent
import app.prayer.PrayerTimesEvent
import app.prayer.times.UpdateLocationCoroutine
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.launch

class PrayerLocationLambda(
    private val viewModel: PrayerTimesViewModel,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = p1 as Map<String, Boolean>
                // An absent key maps to null, and comparing with true treats it as not granted.
                // Either permission is enough, so {FINE=false, COARSE=true} yields true.
                val fineLocationGranted =
                    permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
                val coarseLocationGranted =
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                viewModel.onLocationPermissionResult(fineLocationGranted || coarseLocationGranted)
            }
            1 -> {
                // Here the argument is already one Boolean, sent as a PermissionResultEvent
                // instead of through onLocationPermissionResult.
                val isGranted = p1 as Boolean
                viewModel.onEvent(PermissionResultEvent(isGranted))
            }
            2 -> {
                val location = p1 as Location?
                if (location != null) {
                    // viewModelScope cancels this update when the view model is cleared.
                    viewModel.viewModelScope.launch(
                        block = UpdateLocationCoroutine(viewModel, location, null)
                    )
                } else {
                    // The loop retries until uiState is unchanged between the read and the write,
                    // so setting the error and clearing the loading flag cannot overwrite a
                    // concurrent update.
                    while (true) {
                        val it = viewModel.uiState
                        val value = it.value
                        if (it.compareAndSet(
                                value,
                                value.copy(
                                    error = "Unable to get location",
                                    isLocationLoading = false
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = p1 as Map<String, Boolean>
                val fineLocationGranted =
                    permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true
                val coarseLocationGranted =
                    permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                val isGranted = fineLocationGranted || coarseLocationGranted
                // Unlike type 0, a grant is also sent as LocationGranted, after the result is
                // recorded.
                viewModel.onLocationPermissionResult(isGranted)
                if (isGranted) {
                    viewModel.onEvent(PrayerTimesEvent.LocationGranted)
                }
            }
        }
    }
}
