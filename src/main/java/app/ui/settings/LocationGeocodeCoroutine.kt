package app.ui.settings

import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Kotlin form of LocationGeocodeCoroutine.java: turns a device location into a place name, puts
 * the name and coordinates into the override location, ends the detection and saves the location
 * settings.
 */
internal class LocationGeocodeCoroutine(
    private val viewModel: AdhanClockSettingsViewModel,
    private val location: Location
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The locality, else the district, else the region; no address at all gives the fallback name.
        val name = try {
            val address = Geocoder(viewModel.context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            address?.locality ?: address?.subAdminArea ?: address?.adminArea ?: "Current Location"
        } catch (e: Exception) {
            Log.e("AdhanClockSettingsVM", "Geocoding failed", e)
            "Current Location"
        }
        viewModel._uiState.update {
            it.copy(overrideLocationName = name, overrideLatitude = location.latitude, overrideLongitude = location.longitude,
                isDetectingLocation = false)
        }
        viewModel.saveLocationSettings()
        Log.d("AdhanClockSettingsVM", "Location detected: $name (${location.latitude}, ${location.longitude})")
    }
}
