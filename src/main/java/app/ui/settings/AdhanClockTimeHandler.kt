/*
 * Turns two-argument picker callbacks into BrightnessTrigger values and hands them to the view
 * model: actionId 0 and 1 set the dim trigger, and every other id sets the restore trigger. Ids 0
 * and 2 build prayer triggers from a prayer name and an offset, while id 1 and the else branch
 * build clock-time triggers from hours and minutes.
 */
package app.ui.settings

import app.domain.model.BrightnessTrigger
import app.domain.model.BrightnessTriggerType
import com.braverix.app.ui.settings.AdhanClockSettingsViewModel

// Two-argument trigger callback; actionId selects dim or restore, by prayer or by clock time.
class AdhanClockTimeHandler(val viewModel: AdhanClockSettingsViewModel, val actionId: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when(actionId){
            0 -> {
                val prayer = p1 as String
                val offset = p2 as Int
                this.viewModel.setDimTrigger(BrightnessTrigger(BrightnessTriggerType.PRAYER, prayer, offset))
                return Unit
            }
            1 -> {
                val hours = p1 as Int
                val minutes = p2 as Int
                // Stored as minutes since midnight, so 21 hours and 30 minutes gives 1290; no
                // range check is applied.
                val totalMinutes = hours * 60 + minutes
                this.viewModel.setDimTrigger(BrightnessTrigger(BrightnessTriggerType.CLOCK_TIME, clockTimeMinutes = totalMinutes))
                return Unit
            }
            2 -> {
                val prayer = p1 as String
                val offset = p2 as Int
                this.viewModel.setRestoreTrigger(BrightnessTrigger(BrightnessTriggerType.PRAYER, prayer, offset))
                return Unit
            }
            else -> {
                // Any id other than 0, 1 or 2 lands here.
                val hours = p1 as Int
                val minutes = p2 as Int
                val totalMinutes = hours * 60 + minutes
                this.viewModel.setRestoreTrigger(BrightnessTrigger(BrightnessTriggerType.CLOCK_TIME, clockTimeMinutes = totalMinutes))
                return Unit
            }
        }
    }
}
