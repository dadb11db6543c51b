/*
 * Serves as an (Int) -> Unit callback bound to one prayer row. Given a new offset, it copies the
 * current tunedTimes with only that prayer's field replaced and sends the result to the view model
 * as a SetTunedTimes event.
 */
package app.ui.settings

import androidx.compose.runtime.State
import com.braverix.app.ui.prayer.PrayerTimesViewModel
import app.prayer.times.PrayerTimesUiState
import app.prayer.times.SetTunedTimes

class PrayerOffsetChangeHandler(
    val `$viewModel`: PrayerTimesViewModel,
    val `$uiState`: State<PrayerTimesUiState>,
    val `$adjustmentIndex`: Int
) : (Int) -> Unit {
    // The index picks which prayer's offset is replaced; any index past 4 updates Isha.
    override fun invoke(offsetValue: Int) {
        when (`$adjustmentIndex`) {
            // The UI state is read when the callback runs, so offsets already set for other
            // prayers are kept. For example, index 2 with value 5 sends the current times with
            // dhuhr set to 5.
            0 -> `$viewModel`.onEvent(SetTunedTimes(`$uiState`.value.tunedTimes.copy(fajr = offsetValue)))
            1 -> `$viewModel`.onEvent(SetTunedTimes(`$uiState`.value.tunedTimes.copy(sunrise = offsetValue)))
            2 -> `$viewModel`.onEvent(SetTunedTimes(`$uiState`.value.tunedTimes.copy(dhuhr = offsetValue)))
            3 -> `$viewModel`.onEvent(SetTunedTimes(`$uiState`.value.tunedTimes.copy(asr = offsetValue)))
            4 -> `$viewModel`.onEvent(SetTunedTimes(`$uiState`.value.tunedTimes.copy(maghrib = offsetValue)))
            else -> `$viewModel`.onEvent(SetTunedTimes(`$uiState`.value.tunedTimes.copy(isha = offsetValue)))
        }
    }
}
