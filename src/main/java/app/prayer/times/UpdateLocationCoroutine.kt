package app.prayer.times

import android.location.Geocoder
import android.location.Location
import app.domain.model.Coordinates
import app.domain.model.LocationData
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.update
import java.util.Locale
import java.util.TimeZone

/**
 * Update the location state and trigger prayer time fetch
 */
internal suspend fun PrayerTimesViewModel.updateLocation(location: Location) {
    // Reverse geocode to get city and country names
    var cityName = ""
    var countryName = ""
    var timezone = ""
    
    // If anything here throws, city, country and timezone all stay empty. The timezone is read
    // after the lookup, so a geocoder failure also leaves it empty. The location is still saved
    // and used.
    try {
        val geocoder = Geocoder(context, Locale.getDefault())
        // The synchronous Geocoder call blocks the calling thread and can return null or an empty
        // list.
        val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
        if (!addresses.isNullOrEmpty()) {
            // Locality can be null, so fall back to the sub-admin area, then to an empty string.
            cityName = addresses[0].locality ?: addresses[0].subAdminArea ?: ""
            countryName = addresses[0].countryName ?: ""
        }
        // Get timezone from device
        timezone = TimeZone.getDefault().id
    } catch (e: Exception) {
        // Geocoding failed, continue with empty values
    }
    
    val locationData = LocationData(
        coordinates = Coordinates(
            latitude = location.latitude,
            longitude = location.longitude
        ),
        city = cityName,
        country = countryName,
        timezone = timezone
    )

    // The UI sees the new location before it is saved and before times are fetched.
    _uiState.update { it.copy(location = locationData, isLocationLoading = false) }

    // Save location via the repository
    repository.saveLocation(locationData)

    // Fetch prayer times for new location
    fetchPrayerTimes(locationData, _uiState.value.calculationMethod, false)
}
