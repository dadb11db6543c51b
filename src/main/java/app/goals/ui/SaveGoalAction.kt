/*
 * Archives a goal by key and posts any exception's message to the view model's message state.
 */
package app.goals.ui

import com.braverix.app.ui.goals.GoalsViewModel

suspend fun saveGoalAction(viewModel: GoalsViewModel, goalKey: String) {
	try {
		viewModel.goalsRepository.archiveGoal(goalKey)
	} catch (e: Exception) {
		viewModel.message.value = e.message ?: "Unknown error"
	}
}
