package app.prayer.times

import app.domain.model.LocationData
import app.domain.model.PrayerCalculationMethod
import app.domain.model.PrayerCountdown
import app.domain.model.PrayerTimes
import app.domain.model.ProcessedPrayerTime
import app.domain.model.SelectedMosqueSnapshot
import app.domain.model.TunedTimes

/**
 * Single immutable snapshot of the prayer screen, changed only through copy. The defaults describe
 * the first frame: nothing loaded, Muslim World League method, device location as the source. locationPrayerTimes
 * is filled apart from processedPrayerTimes and does not drive the countdown.
 */
data class PrayerTimesUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val prayerTimes: PrayerTimes? = null,
    val processedPrayerTimes: List<ProcessedPrayerTime> = emptyList(),
    val locationPrayerTimes: List<ProcessedPrayerTime> = emptyList(),
    val countdown: PrayerCountdown? = null,
    val location: LocationData? = null,
    val calculationMethod: PrayerCalculationMethod = PrayerCalculationMethod.MUSLIM_WORLD_LEAGUE,
    val tunedTimes: TunedTimes = TunedTimes(),
    val isLocationLoading: Boolean = false,
    val locationPermissionGranted: Boolean = false,
    val showCalculationMethodDialog: Boolean = false,
    val showTunedTimesDialog: Boolean = false,
    val source: CalculationMode = CalculationMode.LOCATION,
    val mosqueName: String? = null,
    val selectedMosque: SelectedMosqueSnapshot? = null,
    val useMosqueTimesForApp: Boolean = false,
    val useLocationOverride: Boolean = false,
    val showSourceSelector: Boolean = false,
    val isUpdating: Boolean = false
)
