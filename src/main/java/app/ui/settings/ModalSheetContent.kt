/*
 * Builds the body of the adhan voice picker: a bold title, a gap, then one tappable card per
 * reciter option. Selection and playback state come in from the caller as plain values, and each
 * card only reports taps through the two action callbacks, so the sheet holds no state of its own.
 * Each card delegates its row layout to OfflineOptionRow.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.braverix.app.R

@Composable
private fun ColumnScope.ModalSheetContent(
    colors: AppColors,
    adhanOptions: List<AdhanReciterInfo>,
    currentAdhan: String,
    isAdhanPlaying: Boolean,
    playingId: String?,
    onAdhanSelected: AdhanClockSettingsAction,
    onStopAdhan: AdhanClockSettingsAction,
) {
    // Side padding of 24 dp plus 32 dp at the bottom keeps the last card clear of the sheet's
    // lower edge.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.adhan_voice),
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold,
            color = colors.text,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Options render in list order, and an empty list leaves only the title and gap.
        adhanOptions.forEach { option ->
            val isSelected = option.id == currentAdhan
            // Both the global flag and the matching id are required, so a leftover playingId shows
            // nothing as playing once the flag goes false.
            val isPlaying = isAdhanPlaying && playingId == option.id

            // Selected cards get a 10% alpha tint of the primary color, and the others blend into
            // the background.
            val containerColor = if (isSelected) colors.primary.copy(alpha = 0.1f) else colors.background
            // A null border on unselected cards draws no outline, so only the selected card shows
            // the 2 dp primary border.
            val border = if (isSelected) BorderStroke(2.dp, colors.primary) else null

            // Tapping anywhere on the card outside the row's own button passes this option to
            // onAdhanSelected.
            Surface(
                onClick = { onAdhanSelected.invoke(option) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                shape = RoundedCornerShape(12.dp),
                color = containerColor,
                border = border,
            ) {
                // The row's play button is wired to onStopAdhan, and the row invokes it with this
                // option.
                OfflineOptionRow(
                    onPlayAdhanClicked = onStopAdhan,
                    option = option,
                    isSelected = isSelected,
                    colors = colors,
                    isPlaying = isPlaying,
                )
            }
        }
    }
}
