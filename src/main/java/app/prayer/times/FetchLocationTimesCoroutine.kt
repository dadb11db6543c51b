/*
 * Fetches prayer times for a given location and method and applies the current tunedTimes. The
 * result is written only to locationPrayerTimes, so the main list, countdown, loading flag and
 * error are left unchanged. A failure is only logged and never reaches the UI.
 */
package app.prayer.times

import android.util.Log
import app.domain.model.LocationData
import app.domain.model.PrayerCalculationMethod
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.update

/**
 * Fetch prayer times for a specific location (independent of main state, for overrides)
 */
internal suspend fun PrayerTimesViewModel.fetchLocationTimes(
    location:        LocationData,
    calculationMethod: PrayerCalculationMethod
) {
    repository.fetchPrayerTimes(location, method = calculationMethod)
        .onSuccess { prayerTimes ->
            val processed = repository.buildPrayerList(prayerTimes, _uiState.value.tunedTimes)
            _uiState.update { it.copy(locationPrayerTimes = processed) }
        }
        .onFailure { e ->
            Log.w("PrayerTimesViewModel", "Failed to fetch location prayer times for override", e)
        }
}
