package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.goal.Goal
import app.goal.GoalStatus
import app.theme.AppColors
import com.braverix.app.ui.goals.GoalsViewModel

fun toGoalItem(goal: Goal): GoalDisplayItem = goal.asItem()

/** The goals list below the top bar: stats card, tabs with counts, and the selected tab's cards. */
@Composable
fun GoalsTabsContent(
    paddingValues: PaddingValues,
    actions: AppColors,
    activeGoals: List<Goal>,
    completedGoals: List<Goal>,
    archivedGoals: List<Goal>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    tabTitles: List<String>,
    goalActions: (String) -> Unit,
    viewModel: GoalsViewModel,
) {
    val tab = remember { mutableIntStateOf(selectedTab) }.also { it.intValue = selectedTab }
    val active = rememberUpdatedState(activeGoals)
    val completed = rememberUpdatedState(completedGoals)
    val archived = rememberUpdatedState(archivedGoals)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The streak shown is the best current streak among the active goals.
        val bestStreak = activeGoals.maxOfOrNull { it.currentProgress.currentStreak } ?: 0
        GoalStatsCard(activeGoals.size, completedGoals.size, archivedGoals.size, bestStreak)

        TabRow(selectedTabIndex = selectedTab, modifier = Modifier.padding(horizontal = 16.dp)) {
            tabTitles.forEachIndexed { i, title ->
                Tab(selected = selectedTab == i, onClick = { onTabSelected(i) }, text = {
                    TabRowContent(title, i, actions, tab, active, completed, archived)()
                })
            }
        }

        // Tab indices: 0 is active, 1 is completed and 2 is archived, as in tabTitles.
        val items = when (selectedTab) {
            0 -> activeGoals.map { toGoalItem(it) }
            1 -> completedGoals.map { toGoalItem(it) }
            2 -> archivedGoals.map { toGoalItem(it) }
            else -> emptyList()
        }
        if (items.isEmpty()) {
            EmptyGoalsState(selectedTab, actions)
        } else {
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items(items, key = { it.id }) { goal ->
                    GoalCard(
                        goal = goal,
                        onEdit = { viewModel.startEditingGoal(goal) },
                        onViewDetails = { viewModel.showGoalDetails(goal) },
                        onArchive = { viewModel.archiveGoal(goal) },
                        onRestore = { viewModel.restoreGoal(goal) },
                        onDelete = { viewModel.deleteGoalPermanently(goal) },
                        modifier = Modifier.fillMaxWidth(),
                        showTabs = selectedTab
                    )
                }
            }
        }
    }
}
