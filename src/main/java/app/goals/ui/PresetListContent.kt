/*
 * Draws every DhikrCategory in declaration order as a selectable vertical list with dividers
 * between rows. The three state holders come from the caller and are shared with other content. A
 * click on one row changes all three states at once: the selected category, the preset index and
 * the target text.
 */
package app.goals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

@Composable
fun PresetListContent(
    theme: BraverixColors,
    selectedPreset: MutableState<DhikrCategory>,
    selectedPresetIndex: MutableIntState,
    targetValue: MutableState<String>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        DhikrCategory.entries.forEachIndexed { i, category ->
            val isSelected = selectedPreset.value == category
            // A click sets the preset index to -1 and overwrites any edited target with the
            // category's default. toInt drops any fraction, so a default of 100.5 becomes "100".
            CategoryRow(
                category = category,
                isSelected = isSelected,
                onClick = {
                    selectedPreset.value = category
                    selectedPresetIndex.intValue = -1
                    targetValue.value = category.defaultTarget.toInt().toString()
                })
            // This divider follows the same rule as the rows: none after the last entry.
            if (i < DhikrCategory.entries.size - 1)
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = theme.border.copy(alpha = 0.5f)
                )
        }
    }
}
