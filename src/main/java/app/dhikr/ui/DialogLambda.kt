/*
 * Renders one of five composables picked by kind, passing each the same onAction callback; any
 * kind outside 0 to 3 falls through to the help sheet.
 */
package app.dhikr.ui

import androidx.compose.runtime.Composable
import app.goals.ui.GoalComposables
import app.ui.settings.AdhanClockSettingsContent

class DialogLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val onAction: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> DhikrComposables.Scrim(onAction)
            1 -> DhikrComposables.ActionButton(onAction)
            2 -> GoalComposables.showEmptyState(onAction)
            3 -> GoalComposables.showCard(onAction)
            else -> AdhanClockSettingsContent.HelpSheet(onAction)
        }
    }
}
