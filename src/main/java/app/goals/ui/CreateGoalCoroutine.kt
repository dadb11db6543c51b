/*
 * Creates a goal while isSaving is true and puts a null result or an exception's text into
 * message. The finally block clears isSaving on every path.
 */
package app.goals.ui

import app.goal.Goal
import com.braverix.app.ui.goals.GoalsViewModel

suspend fun GoalsViewModel.saveNewGoal(goal: Goal) {
    isSaving.value = true
    try {
        val created = goalsRepository.createGoal(goal)
        if (created == null) {
            message.value = "Failed to create goal"
        }
    } catch (e: Exception) {
        message.value = e.message ?: "Unknown error"
    } finally {
        isSaving.value = false
    }
}
