package app.ui.dashboard

import app.prayer.times.PrayerTimesEvent
import com.braverix.app.ui.prayer.PrayerTimesViewModel

/** The prayer card's actions by [kind]: 0 looks for the location again, 1 reloads the times. */
class RetryAction(private val viewModel: PrayerTimesViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.onEvent(
        when (kind) {
            0 -> PrayerTimesEvent.CheckLocation
            1 -> PrayerTimesEvent.Refresh
            else -> PrayerTimesEvent.None
        }
    )
}
