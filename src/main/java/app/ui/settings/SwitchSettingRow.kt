/*
 * Draws the prayer time enforcement switch row, with an expandable panel under it that shows only
 * while the switch is on. Tapping anywhere on the row and tapping the Switch both lead to
 * onCheckedChange; the row tap goes through a GoalViewModel wrapper. The description and
 * expandedState are not used by the row itself and are handed through to AnimatedSettingsPanel.
 */
package app.ui.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

@Composable
fun SwitchSettingRow(
    onCheckedChange: AdhanClockSettingsAction,
    checked: Boolean,
    palette: BraverixColors,
    expandedState: MutableState<Boolean>,
    description: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = remember(onCheckedChange, checked) {
                        GoalViewModel(2, checked, onCheckedChange)
                    }
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column whatever width the Switch leaves, so long text
            // wraps instead of pushing the Switch off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.prayer_time_enforcement_title),
                    style = MaterialTheme.typography.bodyLarge,
                    color = palette.text,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = stringResource(R.string.prayer_time_enforcement_desc),
                    style = MaterialTheme.typography.bodySmall,
                    color = palette.textSecondary
                )
            }
            // The Switch calls onCheckedChange directly, not through the row's wrapper.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = palette.card,
                    checkedTrackColor = palette.primary
                )
            )
        }

        // The panel animates in and out as checked changes; expandedState belongs to the caller,
        // so its value is kept while the panel is hidden.
        AnimatedVisibility(visible = checked) {
            AnimatedSettingsPanel(
                description = description,
                expandedState = expandedState,
                palette = palette
            )
        }
    }
}
