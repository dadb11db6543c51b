package app.prayer.times

import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.update

/**
 * Turning the override on fetches the saved location's times beside the main ones; turning it off
 * drops them.
 */
class LocationOverrideUpdater(
    private val viewModel: PrayerTimesViewModel,
    private val enabled: Boolean
) {
    suspend fun update() {
        val state = viewModel._uiState.value
        if (enabled && state.location != null) {
            viewModel.fetchLocationTimes(state.location, state.calculationMethod)
        } else if (!enabled) {
            viewModel._uiState.update { it.copy(locationPrayerTimes = emptyList()) }
        }
    }
}
