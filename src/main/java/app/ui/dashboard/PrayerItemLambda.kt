/*
 * Composable wrapper that draws one prayer row from stored values and the toggle callback.
 */
package app.ui.dashboard

import androidx.compose.runtime.Composable
import app.domain.model.PrayerName

class PrayerItemLambda(
    private val name: String,
    private val time: String,
    private val isActive: Boolean,
    private val isHighlighted: Boolean,
    private val prayer: PrayerName,
    private val isNext: Boolean,
    private val isPassed: Boolean,
    private val onToggle: () -> Unit,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional and several are Booleans, so their order must match
        // showPrayerRow's parameters exactly, because a swap would still compile.
        showPrayerRow(
            name,
            time,
            isActive,
            isHighlighted,
            prayer,
            isNext,
            isPassed,
            onToggle
        )
    }
}
