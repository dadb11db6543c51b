/*
 * Composable wrapper that draws the prayer times card from stored data, display flags and
 * callbacks.
 */
package app.ui.dashboard

import androidx.compose.runtime.Composable
import app.domain.model.PrayerCountdown
import app.domain.model.ProcessedPrayerTime

class PrayerTimesContentLambda(
    private val prayerTimes: List<ProcessedPrayerTime>,
    private val prayerSettings: PrayerCountdown,
    private val dateLabel: String?,
    private val use24Hour: Boolean,
    private val location: String?,
    private val source: String,
    private val showQibla: Boolean,
    private val showSunrise: Boolean,
    private val onRefresh: () -> Unit,
    private val layoutState: RetryAction,
    private val actions: PrayerToggleHandler,
    private val changed: Int,
    private val changed1: Int,
) {
    @Composable
    operator fun invoke() {
        // Eleven values go in by position. Neighbouring Strings and Booleans share types, so a
        // reordered parameter in showPrayerTimesCard would still compile, with values landing in
        // the wrong slot.
        showPrayerTimesCard(
            prayerTimes,
            prayerSettings,
            dateLabel,
            use24Hour,
            location,
            source,
            showQibla,
            showSunrise,
            onRefresh,
            layoutState,
            actions
        )
    }
}
