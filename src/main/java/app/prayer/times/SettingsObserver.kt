/*
 * Suspends while collecting method, tuned times and location together, sending each triple to the
 * collector's calculation branch, which expects that order.
 */
package app.prayer.times

import com.braverix.app.ui.prayer.PrayerTimesViewModel
import kotlinx.coroutines.flow.combine

class SettingsObserver(
    private val viewModel: PrayerTimesViewModel
) {
    suspend fun observe() {
        val repository = viewModel.repository
        combine(repository.settingsFlow, repository.tunedTimesFlow, repository.locationFlow) { m, t, l -> Triple(m, t, l) }.collect(PrayerSettingsCollector(viewModel, 1))
    }
}
