package app.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.domain.model.TunedTimes
import kotlinx.serialization.encodeToString

/**
 * Stores the per-prayer offsets as JSON under PrayerTimesRepository.tunedTimesKey.
 */
class SaveTunedTimesAction(
    private val repository: PrayerTimesRepository,
    private val tunedTimes: TunedTimes
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PrayerTimesRepository.tunedTimesKey] = repository.json.encodeToString(tunedTimes)
    }
}
