/*
 * Zero-argument callback that launches a coroutine in the view model's scope for one goal: action
 * 0 runs saveGoalAction, and any other action runs activateGoalOrReport.
 */
package app.goals.ui

import androidx.lifecycle.viewModelScope
import com.braverix.app.ui.goals.GoalsViewModel
import kotlinx.coroutines.launch

class GoalActionHandler(
    private val viewModel: GoalsViewModel,
    private val goal: GoalData,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        // invoke returns as soon as the coroutine is launched, so the work finishes later and is
        // tied to the view model's scope.
        when (action) {
            0 -> {
                viewModel.viewModelScope.launch(
                    block = { saveGoalAction(viewModel, goal.goalId) }
                )
            }

            else -> {
                viewModel.viewModelScope.launch(
                    block = { viewModel.activateGoalOrReport(goal.goalId) }
                )
            }
        }
    }
}
