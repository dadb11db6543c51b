/*
 * Renders a settings row with a title, a description and a trailing switch that shows isChecked.
 * Taps on the whole row go through a remembered GoalViewModel built from settingsHost and the
 * current checked state, while the switch passes settingsHost directly as its change callback. All
 * colours come from the passed colour set rather than the Material scheme.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import app.ui.callbacks.ClickHandler
import com.braverix.app.R

@Composable
fun AutoLocationRow(settingsHost: ClickHandler, uiState: BraverixColors, isChecked: Boolean) {
    // Keyed on settingsHost and isChecked, so the object used as the row's click handler is
    // rebuilt with the current isChecked whenever either changes; without the keys it would keep
    // the value from the first composition.
    val onClickRow = remember(settingsHost, isChecked) {
        GoalViewModel(0, isChecked, settingsHost)
    }
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClickRow)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all leftover width, which keeps the switch pinned at
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.auto_location_title),
                color = uiState.text,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = stringResource(R.string.auto_location_description),
                color = uiState.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Switch(
            checked = isChecked,
            onCheckedChange = settingsHost,
            colors = SwitchDefaults.colors(
                checkedThumbColor = uiState.card,
                checkedTrackColor = uiState.primary
            )
        )
    }
}
