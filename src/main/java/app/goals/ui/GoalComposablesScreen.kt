/*
 * Entry for the goals route: it collects the view model's goals and shows the Goal Planner over
 * them, with a create-goal sheet whose visibility lives in local state. The GoalComposables object
 * forwards to the top-level planner functions under one name.
 */
package app.goals.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.braverix.app.ui.goals.GoalsViewModel

/**
 * Route "goals": the Goal Planner over the user's goals. Manage opens the goals list; Create opens
 * the create-goal sheet here.
 */
@Composable
fun showGoalsScreen(
    onNavigateBack: () -> Any?,
    onNavigateToAddGoal: () -> Any?,
    onNavigateToGoalDetail: () -> Any?,
    model: GoalsViewModel = viewModel()
) {
    val goals by model.goals.collectAsState()
    val showSheet = remember { mutableStateOf(false) }
    // The planner's Manage callback goes to onNavigateToAddGoal, and its Create callback only
    // opens the sheet; loading is passed as false.
    GoalPlannerScreen(goals, false, { onNavigateBack() }, { onNavigateToAddGoal() }, { showSheet.value = true })
    // The sheet's actions come from AddGoalAction, which receives showSheet as well as the model;
    // dismissing clears showSheet.
    GoalSheet(showSheet.value, { showSheet.value = false }, AddGoalAction(model, showSheet))
}

/** The planner's pieces under the name other screens use. */
object GoalComposables {
    /**
     * Each member calls its top-level namesake by its fully qualified name; unqualified, the call
     * would resolve to the member itself and recurse.
     */
    @Composable
    fun showGoalsScreen(
        onNavigateBack: () -> Any?,
        onNavigateToAddGoal: () -> Any?,
        onNavigateToGoalDetail: () -> Any?,
        model: GoalsViewModel = viewModel()
    ) = app.goals.ui.showGoalsScreen(onNavigateBack, onNavigateToAddGoal, onNavigateToGoalDetail, model)

    fun defaultTimelineStart() = app.goals.ui.defaultTimelineStart()

    @Composable
    fun showNavigationRow(onNavigateToJoin: () -> Unit, onNavigateToCircle: () -> Unit, onNavigateToGoals: () -> Unit) =
        app.goals.ui.showNavigationRow(onNavigateToJoin, onNavigateToCircle, onNavigateToGoals)

    @Composable
    fun showOverview(stats: GoalStatistics) = app.goals.ui.showOverview(stats)

    @Composable
    fun showGoalsScreenStatistics(stats: GoalStatistics) = app.goals.ui.showGoalsScreenStatistics(stats)

    @Composable
    fun showCard(onAction: () -> Unit) = app.goals.ui.showCard(onAction)

    @Composable
    fun showEmptyState(onAction: () -> Unit) = app.goals.ui.showEmptyState(onAction)

    @Composable
    fun showDivider() = app.goals.ui.showDivider()
}
