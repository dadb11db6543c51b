/*
 * Shows a volume slider limited to 10–100, with a label and a bold percentage readout above it.
 * Dragging only updates the shared MutableFloatState, which recomposes the readout live. The value
 * reaches the controller's setVolume once, when the drag or tap finishes, so the controller is not
 * called on every movement.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.braverix.app.R
import app.theme.AppColors as BraverixColors

@Composable
fun VolumeSliderSection(viewModel: SettingsController, volume: MutableFloatState, colors: BraverixColors) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        // SpaceBetween pins the label to the start edge and the percentage to the end edge.
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top) {
            Text(
                text = stringResource(R.string.volume),
                style = MaterialTheme.typography.bodyMedium,
                color = colors.text
            )
            // toInt truncates instead of rounding, so a value of 57.8 shows as "57%".
            Text(
                text = "${volume.floatValue.toInt()}%",
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                color = colors.primary
            )
        }
        // The 10f..100f range keeps the slider from going below 10. onValueChangeFinished commits
        // the latest state value, so a drag from 40 to 75 sends only 75 to setVolume.
        Slider(
            value = volume.floatValue,
            onValueChange = { volume.floatValue = it },
            valueRange = 10f..100f,
            colors = SliderDefaults.colors(
                thumbColor = colors.primary,
                activeTrackColor = colors.primary
            ),
            onValueChangeFinished = { viewModel.setVolume(volume.floatValue) }
        )
    }
}
