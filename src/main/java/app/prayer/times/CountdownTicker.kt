/*
 * Runs an endless loop that, each second, rebuilds the countdown to the prayer flagged as next and
 * writes it into the shared UI state. It ends only when its coroutine is cancelled.
 */
package app.prayer.times

import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CountdownTicker(
    private val viewModel: PrayerTimesViewModel
) {
    suspend fun tick() {
        delay(1000)
        while (true) {
            val nextPrayer = viewModel.uiState.value.processedPrayerTimes.find { it.isNext }
            if (nextPrayer != null) {
                val cd = viewModel.repository.buildCountdown(nextPrayer)
                viewModel._uiState.update { it.copy(countdown = cd) }
                // At zero or below, a non-forced fetch runs for the stored location and method.
                // With no stored location, nothing is fetched.
                if (cd.totalSeconds <= 0) {
                    val loc = viewModel.uiState.value.location
                    if (loc != null) viewModel.fetchPrayerTimes(loc, viewModel.uiState.value.calculationMethod, forceRefresh = false)
                }
            }
            delay(1000)
        }
    }
}
