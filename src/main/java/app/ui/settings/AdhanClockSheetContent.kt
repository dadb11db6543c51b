/*
 * Renders a sheet body where the user picks an adhan clock duration between 5 seconds and 5
 * minutes with a slider, then confirms it with a button. The slider reads and writes the caller's
 * sliderValue state directly, so the large centred readout follows every drag. The handler
 * receives the value only when Done is pressed, so dragging alone changes nothing outside the
 * sheet.
 */
package app.ui.settings

import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

/**
 * Must be called inside a ColumnScope. The caller owns sliderValue and sets its starting value,
 * because nothing here reads the handler's stored duration.
 */
@Composable
fun ColumnScope.AdhanClockSheetContent(
    colors: BraverixColors,
    viewModel: AdhanClockSettingsHandler,
    sliderValue: MutableFloatState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and description come from string resources, so their wording and translations
        // are changed there, not here.
        Text(
            text = stringResource(R.string.adhan_clock_sheet_title),
            color = colors.text,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.adhan_clock_sheet_description),
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(32.dp))

        // Rounded: the snapped value may lie a hair below a multiple of 5 (89.9999 for 90), so
        // truncating would lose a second.
        Text(
            text = formatSeconds(sliderValue.floatValue.roundToInt()),
            modifier = Modifier.fillMaxWidth(),
            color = colors.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(24.dp))

        // steps = 58 adds 58 stops between the two ends. That gives 60 positions and 59 gaps of
        // (300 - 5) / 59 = 5 seconds each, so values snap to 5, 10, ..., 300. Changing valueRange
        // means recomputing steps to keep the 5-second spacing.
        Slider(
            value = sliderValue.floatValue,
            onValueChange = { sliderValue.floatValue = it },
            valueRange = 5f..300f,
            steps = 58,
            colors = SliderDefaults.colors(
                thumbColor = colors.primary,
                activeTrackColor = colors.primary
            )
        )
        // These end labels are fixed text matching valueRange. They are not derived from it, so
        // edit both together.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text("5s", color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
            Text("5m", color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(modifier = Modifier.height(24.dp))



        // This is the only place the picked value leaves the sheet, rounded to whole seconds.
        Button(
            onClick = { viewModel.updateClockDuration(sliderValue.floatValue.roundToInt()) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.primary,
            )
        ) {
            // The label uses titleMedium with only fontWeight changed through copy, so the theme's
            // other text settings stay intact.
            Text(
                text = stringResource(R.string.done),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
