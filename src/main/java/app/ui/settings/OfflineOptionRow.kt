package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Lays out one reciter row with three parts: a text column, a playback button and an optional
 * check mark. The row reads no state itself and only forwards the option to the callback when the
 * button is pressed.
 */
@Composable
fun OfflineOptionRow(
    onPlayAdhanClicked: AdhanClockSettingsAction,
    option: AdhanReciterInfo,
    isSelected: Boolean,
    colors: AppColors,
    isPlaying: Boolean
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the button and check mark leave over, so
        // long names wrap instead of pushing the icons off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = option.name,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                color = if (isSelected) colors.primary else colors.text,
            )
            // The subtitle is the same literal for every option, whatever the reciter.
            Text(
                text = "Traditional",
                style = MaterialTheme.typography.bodySmall,
                color = colors.textSecondary,
            )
        }

        // Pressing the button passes this row's option to the callback; the surrounding card's own
        // click handler is separate.
        IconButton(onClick = { onPlayAdhanClicked.invoke(option) }) {
            DhikrUiState(isActive = isPlaying, colors = colors)
        }

        // The check mark appears only for the selected row, and its null content description
        // leaves it out of accessibility announcements.
        if (isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = colors.primary,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
