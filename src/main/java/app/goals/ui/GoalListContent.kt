/*
 * Draws every GoalType in declaration order as a vertical list of rows, with dividers between
 * them. The row whose type equals the caller-owned selectedGoal state is marked, and clicking a
 * row writes its type back into that state.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

@Composable
fun GoalListContent(theme: BraverixColors, selectedGoal: MutableState<GoalType>) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        GoalType.entries.forEachIndexed { i, goalType ->
            val isSelected = selectedGoal.value == goalType
            // Writing selectedGoal.value changes state the caller holds, so the next recomposition
            // moves the mark to the clicked row.
            GoalTypeRow(
                type = goalType,
                isSelected = isSelected,
                onClick = { selectedGoal.value = goalType })
            // Dividers go only between rows: with three entries, indices 0 and 1 get one and index
            // 2 does not.
            if (i < GoalType.entries.size - 1)
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = theme.border.copy(alpha = 0.5f)
                )
        }
    }
}
