/*
 * Shows four summary figures side by side: active, completed, streak and archived. Each is drawn
 * through GoalCard.IconWithLabel with a fixed label and icon and the shared palette. The figures
 * are fixed constructor values, so the row shows exactly what the caller passed in. SpaceEvenly
 * spreads the four entries with equal gaps across the padded full width.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

class StatsRow(val activeCount: Int, val palette: AppColors, val completedCount: Int, val streakDays: Int, val archivedCount: Int) :
    ColumnContent {
    @Composable
    override fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            GoalCard.IconWithLabel(activeCount.toString(), "Active", Icons.Default.Flag, palette)
            GoalCard.IconWithLabel(completedCount.toString(), "Completed", Icons.Default.Check, palette)
            // Only the streak gets a unit suffix, so 5 reads "5 days" and 0 reads "0 days". The
            // other figures are plain numbers.
            GoalCard.IconWithLabel("$streakDays days", "Streak", Icons.Default.LocalFireDepartment, palette)
            GoalCard.IconWithLabel(archivedCount.toString(), "Archived", Icons.Default.Archive, palette)
        }
    }
}
