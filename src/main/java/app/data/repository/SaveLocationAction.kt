package app.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.domain.model.LocationData
import kotlinx.serialization.encodeToString

/**
 * Stores the location as JSON under PrayerTimesRepository.locationDataKey.
 */
class SaveLocationAction(
    private val repository: PrayerTimesRepository,
    private val location: LocationData
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PrayerTimesRepository.locationDataKey] = repository.json.encodeToString(location)
    }
}
