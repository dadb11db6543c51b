/*
 * Exposes the user's goals as state flows and forwards goal actions either to the repository or to
 * helper actions that receive this view model. Each list property calls getGoals separately and is
 * collected only while the UI subscribes. The two id flows track which goal is open and which is
 * being edited, and onCleared removes the repository's listener.
 */
package com.braverix.app.ui.goals

import app.goal.Goal
import app.goal.GoalCategory
import app.goal.GoalStatus
import app.goals.GoalsRepository
import app.goals.ui.AddGoalAction
import app.goals.ui.DhikrCategory
import app.goals.ui.GoalDisplayItem
import app.goals.ui.GoalActionHandler
import app.goals.ui.saveNewGoal
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class GoalsViewModel @Inject constructor(
    val goalsRepository: GoalsRepository
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps collecting for five seconds after the last subscriber leaves, so
     * a quick screen rotation does not restart the query. Until the first emission the value is an
     * empty list.
     */
    val goals = goalsRepository.getGoals()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val dailyGoals = goalsRepository.getGoals().map { list -> list.filter { it.status == GoalStatus.ACTIVE } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val weeklyGoals = goalsRepository.getGoals().map { list -> list.filter { it.status == GoalStatus.COMPLETED } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val monthlyGoals = goalsRepository.getGoals().map { list -> list.filter { it.status == GoalStatus.ARCHIVED } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val isSaving = MutableStateFlow(false)
    val message = MutableStateFlow<String?>(null)

    /** Id of the goal whose details are open, and of the goal being edited. */
    val selectedGoalId = MutableStateFlow<String?>(null)
    val editingGoalId = MutableStateFlow<String?>(null)

    suspend fun createGoal(goal: Goal) = saveNewGoal(goal)

    /** Creates a goal from the list's sheet; [description] carries the Quran unit's name. */
    fun addGoal(title: String, type: GoalCategory, targetValue: Int, description: String?) =
        AddGoalAction(this, mutableStateOf(true)).invoke(title, app.goals.ui.GoalType.valueOf(type.name), targetValue,
            DhikrCategory.entries.firstOrNull { it.name == description })

    /**
     * Archive and restore differ only in the number passed to GoalActionHandler, which is 0 here
     * and 1 in restoreGoal. The handler is built and invoked at once.
     */
    fun archiveGoal(goal: GoalDisplayItem) = GoalActionHandler(this, goal, 0)()

    fun restoreGoal(goal: GoalDisplayItem) = GoalActionHandler(this, goal, 1)()

    fun showGoalDetails(goal: GoalDisplayItem) { selectedGoalId.value = goal.id }

    fun startEditingGoal(goal: GoalDisplayItem) { editingGoalId.value = goal.id }

    /** Saves the edited title and target of [goal]. */
    fun saveEditedGoal(goal: Goal, title: String, targetValue: Int) {
        // The editor closes immediately, before the save finishes. copy keeps every other field of
        // goal unchanged.
        editingGoalId.value = null
        viewModelScope.launch { goalsRepository.saveGoal(goal.id, goal.copy(title = title, targetValue = targetValue)) }
    }

    /** Records one unit of progress (or takes one back); reaching the target completes the goal. */
    fun incrementProgress(goal: Goal) { viewModelScope.launch { goalsRepository.recordProgress(goal.id, 1, "") } }

    /**
     * Passes -1 with the same empty string as incrementProgress.
     */
    fun decrementProgress(goal: Goal) { viewModelScope.launch { goalsRepository.recordProgress(goal.id, -1, "") } }

    override fun onCleared() {
        // Skipped when no registration is held.
        goalsRepository.listenerRegistration?.remove()
    }
}
