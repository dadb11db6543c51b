/*
 * Shows a hizb number as bold primary-coloured text, centred in a box that adds no size or
 * background of its own.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors as BraverixColors
import app.quran.HizbRange

@Composable
private fun CounterBadge(counter: HizbRange, palette: BraverixColors) {
    Box(
        modifier = Modifier
            ,
        contentAlignment = Alignment.Center,
    ) {
        // Only the hizb field of the range is displayed, and any other fields are ignored.
        Text("${counter.hizb}", style = MaterialTheme.typography.labelMedium, color = palette.primary, fontWeight = FontWeight.Bold)
    }
}
