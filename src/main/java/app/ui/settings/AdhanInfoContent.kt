/*
 * Shows a short explainer for the adhan clock: a heading followed by three numbered steps. Each
 * step is passed to NumberLabelRow with its text and its position number, with fixed gaps between
 * them.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

/**
 * Takes only the colour palette, since all wording comes from string resources.
 */
@Composable
fun AdhanInfoContent(colors: BraverixColors) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.how_adhan_clock_works_title),
            color = colors.text,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The number argument is written by hand and must match its step's string. Adding a step
        // needs a new resource, a new row and a 12 dp spacer before it.
        NumberLabelRow(stringResource(id = R.string.clock_step_1_text), 1)
        Spacer(modifier = Modifier.height(12.dp))
        NumberLabelRow(stringResource(id = R.string.clock_step_2_text), 2)
        Spacer(modifier = Modifier.height(12.dp))
        NumberLabelRow(stringResource(id = R.string.clock_step_3_text), 3)
    }
}
