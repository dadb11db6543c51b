/*
 * Renders a goal preset as a centered two-line label: the preset's label on top and its daily
 * target with the lowercased unit name below. Both lines switch to the primary color when the
 * preset is selected.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun GoalFrequencyLabel(goal: QuranPreset, selected: Boolean, colors: AppColors, unit: DhikrCategory) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = goal.label,
            color = if (selected) colors.primary else colors.text,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "${goal.dailyTarget.toInt()} ${unit.name.lowercase()}/day",
            color = if (selected) colors.primary else colors.textSecondary,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
