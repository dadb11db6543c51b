/*
 * Draws the mosque entry of the settings screen from the selected mosque in the passed UI state.
 * The first row shows the mosque's title and location summary, or fallback prompts when nothing is
 * selected. Its click is a SettingsClickAction built with the view model and 0. A second row
 * appears, after a divider, only while a mosque is selected. Its click uses the same action type
 * with 1. Reading selectedMosqueState.value in this composable makes the rows recompose when the
 * selection changes.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.braverix.app.ui.settings.MosqueSettingsViewModel

@Composable
fun MosqueSelectionRow(
    colors: AppColors,
    mosqueViewModel: MosqueSettingsViewModel,
    selectedMosqueState: State<MosqueSettingsUiState>,
) {
    val selectedMosque = selectedMosqueState.value.selectedMosque
    // The display name takes priority over the raw name. For example, a mosque whose displayName
    // is null shows its name, and no selection shows the fixed prompt.
    val mosqueDisplayTitle = selectedMosque?.let { it.displayName ?: it.name }
        ?: "No mosque selected"
    // A selected mosque whose locationSummary is null also shows this prompt.
    val mosqueDisplaySubtitle = selectedMosque?.locationSummary ?: "Tap to select your local mosque"
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = SettingsClickAction(mosqueViewModel, 0))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Surface(
            modifier = Modifier.size(36.dp),
            shape = RoundedCornerShape(8.dp),
            color = colors.primary.copy(alpha = 0.15f)
        ) {
            OutlinedBusinessIcon(colors = colors)
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the width left after the icon tile and spacer, which
        // pushes the chevron to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = mosqueDisplayTitle,
                color = colors.text,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = mosqueDisplaySubtitle,
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // A null contentDescription leaves the chevron out of accessibility output.
        Icon(Icons.Default.ChevronRight, contentDescription = null, tint = colors.textSecondary)
    }
    // This tests the same local value used for the title, so both rows agree within one
    // composition.
    if (selectedMosque != null) {
        HorizontalDivider(color = colors.border.copy(alpha = 0.5f))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = SettingsClickAction(mosqueViewModel, 1))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The error-tinted tile and text set this row apart as the clearing action.
            Surface(
                modifier = Modifier.size(36.dp),
                shape = RoundedCornerShape(8.dp),
                color = colors.error.copy(alpha = 0.15f)
            ) {
                DeleteIconContent()
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "Clear mosque selection",
                color = colors.error,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
