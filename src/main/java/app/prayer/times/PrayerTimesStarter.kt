/*
 * Suspends while collecting the mosque flag and the selected mosque id together, sending each pair
 * to the collector's mosque branch. A null flag counts as false.
 */
package app.prayer.times

import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.combine

class PrayerTimesStarter(
    private val viewModel: PrayerTimesViewModel
) {
    suspend fun start() {
        val settingsRepository = viewModel.settingsRepository
        combine(settingsRepository.useMosqueTimesForApp, settingsRepository.selectedMosqueId) { useMosqueTimes, mosqueId -> Pair(useMosqueTimes ?: false, mosqueId) }.collect(PrayerSettingsCollector(viewModel, 0))
    }
}
