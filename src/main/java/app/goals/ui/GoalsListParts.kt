package app.goals.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.goal.Goal
import app.theme.AppColors

fun toGoalItem(goal: Goal): GoalDisplayItem = goal.asItem()

/** One tab per title, each with its count badge; a tap selects it (PresetTabs.java as Kotlin). */
@Composable
fun PresetTabs(
    tabTitles: List<String>,
    selectedIndex: MutableIntState,
    colors: AppColors,
    active: State<List<*>>,
    completed: State<List<*>>,
    archived: State<List<*>>
) {
    tabTitles.forEachIndexed { i, title ->
        Tab(selected = selectedIndex.intValue == i, onClick = TabSelectAction(i, selectedIndex, 0), text = {
            TabRowContent(title, i, colors, selectedIndex, active, completed, archived)()
        })
    }
}
