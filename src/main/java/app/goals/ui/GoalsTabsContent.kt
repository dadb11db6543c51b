/*
 * Draws the goals screen as a composable function of the scaffold's padding: a stats card built
 * from the three goal lists, a tab row, then either an empty state or a lazy list of cards for the
 * selected tab. The three list states and the selected tab index are read during composition, so a
 * change to any of them recomposes the screen. Card callbacks go to the view model.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.goal.Goal
import app.theme.AppColors
import com.braverix.app.ui.goals.GoalsViewModel

/**
 * Because it implements the composable function type, an instance can be passed wherever content
 * taking PaddingValues is expected; all state comes from the constructor rather than being held
 * here.
 */
class GoalsTabsContent(
    private val actions: AppColors,
    private val activeGoals: State<List<Goal>>,
    private val completedGoals: State<List<Goal>>,
    private val archivedGoals: State<List<Goal>>,
    private val selectedTab: MutableIntState,
    private val tabTitles: List<String>,
    private val goalActions: (String) -> Unit,
    private val viewModel: GoalsViewModel,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Goal counts per tab and the best current streak among active goals
            val activeSize = activeGoals.value.size
            val completedSize = completedGoals.value.size
            val archivedSize = archivedGoals.value.size
            // maxOfOrNull gives null for an empty active list, which falls back to 0; streaks of 3
            // and 7 give 7.
            val maxProgress = activeGoals.value.maxOfOrNull { it.currentProgress.currentStreak } ?: 0
            GoalStatsCard(activeSize, completedSize, archivedSize, maxProgress)

            // Tab row
            TabRow(
                selectedTabIndex = selectedTab.intValue,
                modifier = Modifier.padding(horizontal = 16.dp),
                tabs = {
                    PresetTabs(tabTitles, selectedTab, actions, activeGoals, completedGoals, archivedGoals)
                }
            )

            // Content based on selected tab
            val items = when (selectedTab.intValue) {
                // Tab index 0 shows active, 1 completed and 2 archived goals; any other index
                // yields an empty list and so the empty state.
                0 -> activeGoals.value.map { toGoalItem(it) }
                1 -> completedGoals.value.map { toGoalItem(it) }
                2 -> archivedGoals.value.map { toGoalItem(it) }
                else -> emptyList()
            }
            // The empty state gets the tab index, so it can differ per tab; a tab whose list has
            // no goals lands here even if other tabs have goals.
            if (items.isEmpty()) {
                EmptyGoalsState(selectedTab.intValue, actions)
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each card gets the current tab index through showTabs, and each callback
                    // passes the card's item to the matching view-model method.
                    items(items) { goal ->
                        GoalCard(
                            goal = goal,
                            onEdit = { goalActions.run { viewModel.startEditingGoal(goal) } },
                            onViewDetails = { goalActions.run { viewModel.showGoalDetails(goal) } },
                            onArchive = { goalActions.run { viewModel.archiveGoal(goal) } },
                            onRestore = { goalActions.run { viewModel.restoreGoal(goal) } },
                            onDelete = { goalActions.run { viewModel.deleteGoalPermanently(goal) } },
                            modifier = Modifier.fillMaxWidth(),
                            showTabs = selectedTab.intValue
                        )
                    }
                }
            }
        }
    }
}
