/*
 * Lays out three StatsCard entries in a full-width row, spaced evenly with a Divider between each
 * pair, showing the active goal total, the current streak and the average completion rate taken
 * from the given ResetValue.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Row of goal statistics separated by dividers. */
class GoalStatsRow(private val spec: ResetValue) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StatsCard(
                value = spec.totalActiveGoals.toString(),
                label = "Active Goals"
            )
            Divider()
            StatsCard(
                value = spec.currentStreak.toString(),
                label = "Day Streak"
            )
            Divider()
            // No scaling is applied here: an averageCompletionRate of 75 shows as 75%.
            StatsCard(
                value = "${spec.averageCompletionRate}%",
                label = "Completion"
            )
        }
    }
}
