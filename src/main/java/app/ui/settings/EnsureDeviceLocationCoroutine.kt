/*
 * Reads one location value from the prayer-times repository, builds a display name from its city
 * and country, and hands that name with the coordinates to the Firestore service. Early returns
 * cover a missing location and a blank name, and every failure inside ends in a log entry.
 */
package app.ui.settings

import com.braverix.app.ui.settings.AdhanClockSettingsViewModel
import android.util.Log
import kotlinx.coroutines.flow.first

/**
 * Reads the current device location and, if it has a non-blank name,
 * passes its name and coordinates on to be set, logging the result.
 */
internal suspend fun AdhanClockSettingsViewModel.ensureDeviceLocationSet() {
    try {
        Log.wtf("AdhanClockSettingsVM", "ensureDeviceLocationSet: starting")
        // first() suspends until the flow emits, takes that one value and stops collecting, so
        // later location changes are not seen here.
        val locationData = prayerTimesRepository.locationFlow.first()
        if (locationData == null) {
            Log.wtf("AdhanClockSettingsVM", "ensureDeviceLocationSet: locationData is null, skipping")
            return
        }
        Log.wtf("AdhanClockSettingsVM", "ensureDeviceLocationSet: city=${locationData.city}, country=${locationData.country}, lat=${locationData.coordinates.latitude}, lon=${locationData.coordinates.longitude}")
        // Blank parts are dropped before joining: city "Cairo" with a blank country gives "Cairo",
        // both filled give "Cairo, Egypt", and both blank give "".
        val locationName = listOf(locationData.city, locationData.country)
            .filter { it.isNotBlank() }
            .joinToString(", ")

        if (locationName.isBlank()) {
            Log.wtf("AdhanClockSettingsVM", "ensureDeviceLocationSet: locationName is blank, skipping")
            return
        }

        val latitude = locationData.coordinates.latitude
        val longitude = locationData.coordinates.longitude

        // The returned flag is only logged and is not used to change any state.
        val wasSet = firestoreService.ensureLocationSet(locationName, latitude, longitude)
        Log.wtf("AdhanClockSettingsVM", "ensureDeviceLocationSet: wasSet=$wasSet for $locationName")
    } catch (e: Exception) {
        Log.wtf("AdhanClockSettingsVM", "ensureDeviceLocationSet: error", e)
    }
}
