/*
 * Runs one of three composables picked by kind, passing flags as a plain argument and value as
 * text or colors.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.goals.ui.GoalCard
import app.ui.settings.AdhanClockSettingsContent
import app.theme.AppColors

class TextSwitchLambda(
    val flags: Int,
    val changedFlags: Int,
    val kind: Int,
    val value: Any?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, runtimeFlags: Int) {
        // Only changedFlags, with bit 0 set, becomes the last argument; flags is passed on
        // unchanged.
        val stableFlags = updateChangedFlags(changedFlags or 1)
        when (this.kind) {
            0 -> LinkedDevicesScreens.ProgressHeader(value as String, composer, flags, stableFlags)
            1 -> AdhanClockSettingsContent.HeaderText(value as String, composer, flags, stableFlags)
            else -> GoalCard.GoalBadge(flags, value as AppColors, composer, stableFlags)
        }
    }
}
