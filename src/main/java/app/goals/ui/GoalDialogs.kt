/*
 * Shows up to two dialogs driven by the view model's selected and editing goal ids. One shows a
 * goal's details with progress, streak and status; the other is an edit form for title and target.
 * Each dialog appears only while its id matches a goal in the collected list, so an id with no
 * match shows nothing. Closing a dialog sets its id back to null.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.goal.Goal
import app.goal.GoalStatus
import com.braverix.app.ui.goals.GoalsViewModel

/** The details of the goal the list opened (with progress recording) and the edit form. */
@Composable
fun GoalDialogs(model: GoalsViewModel) {
    val goals by model.goals.collectAsState()
    val selectedId by model.selectedGoalId.collectAsState()
    val editingId by model.editingGoalId.collectAsState()
    // If both ids are set, both dialogs are composed, with the details dialog first.
    goals.firstOrNull { it.id == selectedId }?.let { goal ->
        val progress = goal.currentProgress
        AlertDialog(
            onDismissRequest = { model.selectedGoalId.value = null },
            title = { Text(goal.title) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    goal.description?.let { Text(it) }
                    // The percentage is truncated, so 66.9 shows as 66.
                    Text("Progress: ${progress.totalProgress} / ${goal.targetValue} (${progress.percent.toInt()}%)")
                    Text("Streak: ${progress.currentStreak} days, best ${progress.longestStreak}")
                    Text("Status: ${goal.status.value}")
                    // Progress can be recorded or taken back only while the goal is ACTIVE; other
                    // statuses show just the figures.
                    if (goal.status == GoalStatus.ACTIVE) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            TextButton(onClick = { model.decrementProgress(goal) }) { Text("- 1") }
                            TextButton(onClick = { model.incrementProgress(goal) }) { Text("Record + 1") }
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { model.selectedGoalId.value = null }) { Text("Close") } }
        )
    }
    goals.firstOrNull { it.id == editingId }?.let { goal ->
        val title = remember(goal.id) { mutableStateOf(goal.title) }
        val target = remember(goal.id) { mutableStateOf(goal.targetValue.toString()) }
        AlertDialog(
            onDismissRequest = { model.editingGoalId.value = null },
            title = { Text("Edit Goal") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(title.value, { title.value = it }, label = { Text("Title") }, singleLine = true)
                    OutlinedTextField(target.value, { target.value = it }, label = { Text("Target") }, singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
                }
            },
            confirmButton = {
                TextButton(onClick = { model.saveEditedGoal(goal, title.value, target.value.toIntOrNull() ?: goal.targetValue) }) { Text("Save") }
            },
            dismissButton = { TextButton(onClick = { model.editingGoalId.value = null }) { Text("Cancel") } }
        )
    }
}
