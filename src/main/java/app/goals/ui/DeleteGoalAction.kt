package app.goals.ui

import androidx.lifecycle.viewModelScope
import com.braverix.app.ui.goals.GoalsViewModel
import kotlinx.coroutines.launch

/** Deletes the goal for good (Room and, when signed in, Firestore) and closes its details. */
fun GoalsViewModel.deleteGoalPermanently(goal: GoalDisplayItem) {
    if (selectedGoalId.value == goal.id) selectedGoalId.value = null
    viewModelScope.launch { goalsRepository.deleteGoal(goal.id) }
}
