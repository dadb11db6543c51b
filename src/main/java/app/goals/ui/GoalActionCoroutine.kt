/*
 * Activates the goal with this id, and shows any Exception's text in message instead of rethrowing
 * it.
 */
package app.goals.ui

import com.braverix.app.ui.goals.GoalsViewModel

internal suspend fun GoalsViewModel.activateGoalOrReport(goalId: String) {
    try {
        goalsRepository.activateGoal(goalId)
    } catch (e: Exception) {
        message.value = e.message ?: "Unknown error"
    }
}
