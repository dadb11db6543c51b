/*
 * Renders a labelled percentage slider whose value lives in a caller-owned MutableFloatState. The
 * label and the thumb read the same state, so they move together while dragging. A drag only
 * writes the state, and the ClickHandler receives the value once, when the drag ends.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.braverix.app.R
import app.theme.AppColors

class CalculationSliderContent(
    private val colors: AppColors,
    private val viewModel: ClickHandler,
    private val sliderValue: MutableFloatState,
    private val sliderMinimum: MutableFloatState
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.scaling_percentage),
                    color = colors.text,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "${sliderValue.floatValue.toInt()}%",
                    color = colors.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            val value = sliderValue.floatValue
            // Remembering the lambda gives Slider the same callback instance on each
            // recomposition.
            val onValueChange = remember {
                { newValue: Float ->
                    sliderValue.floatValue = newValue
                }
            }
            // The lambda is keyed on viewModel. It reads sliderValue at release time, so it
            // forwards the final dragged value rather than the value from the last recomposition.
            val onValueChangeFinished = remember(viewModel) {
                {
                    viewModel.onClick(sliderValue.floatValue)
                }
            }
            Slider(
                value = value,
                onValueChange = onValueChange,
                valueRange = sliderMinimum.floatValue..100.0f,
                onValueChangeFinished = onValueChangeFinished,
                colors = SliderDefaults.colors(
                    thumbColor = colors.primary,
                    activeTrackColor = colors.primary
                )
            )
        }
    }
}
