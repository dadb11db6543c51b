package app.data.repository

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import app.domain.model.Coordinates
import app.domain.model.LocationData
import app.domain.model.TunedTimes
import kotlinx.serialization.encodeToString

/**
 * Copies the prayer settings of the remote settings document into the preferences. Each of the
 * three sections is skipped on its own when its entry is absent or of the wrong type.
 */
class SyncPreferencesAction(
    private val repository: PrayerTimesRepository,
    private val settings: Map<String, Any?>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        (settings["calculationMethod"] as? Number)?.let { calculationMethod ->
            // The method id is stored as text, as the key's type says.
            preferences[PrayerTimesRepository.calculationMethodKey] = calculationMethod.toInt().toString()
            Log.d("PrayerTimesRepository", "Synced calculation method: $calculationMethod")
        }
        // Keys are matched case-sensitively; missing or non-numeric offsets count as 0.
        (settings["tunedTimes"] as? Map<*, *>)?.let { map ->
            fun offset(key: String) = (map[key] as? Number)?.toInt() ?: 0
            val tunedTimes = TunedTimes(offset("Fajr"), offset("Sunrise"), offset("Dhuhr"), offset("Asr"), offset("Maghrib"), offset("Isha"))
            preferences[PrayerTimesRepository.tunedTimesKey] = repository.json.encodeToString(tunedTimes)
            Log.d("PrayerTimesRepository", "Synced tuned times: $tunedTimes")
        }
        (settings["coordinates"] as? Map<*, *>)?.let { map ->
            val lat = (map["lat"] as? Number)?.toDouble()
            val lon = (map["lon"] as? Number)?.toDouble()
            if (lat != null && lon != null) {
                // The place name comes from the top-level settings map.
                val location = settings["location"] as? String ?: ""
                val locationData = LocationData(Coordinates(lat, lon), location, "", "")
                preferences[PrayerTimesRepository.locationDataKey] = repository.json.encodeToString(locationData)
                Log.d("PrayerTimesRepository", "Synced coordinates: lat=$lat, lon=$lon, location=$location")
            }
        }
    }
}
