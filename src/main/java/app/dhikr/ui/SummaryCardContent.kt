/*
 * Lays out one dhikr item as a centered block, with the Arabic text on top, then a divider, then
 * the transliteration and translation. The ColumnScope receiver means callers can only use it
 * inside a Column's content. The body does not use any scope members; it builds its own full-width
 * Column with 20dp padding.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
fun ColumnScope.SummaryCardContent(
    summary: DhikrDisplayItem,
    colors: AppColors
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The fixed 48sp line height overrides the headline style's own line height and sets the
        // spacing between wrapped Arabic lines.
        Text(
            text = summary.arabicText,
            style = MaterialTheme.typography.headlineMedium,
            color = colors.text,
            textAlign = TextAlign.Center,
            lineHeight = 48.sp
        )

        // The divider sits between two 12dp spacers, so it is equally spaced from the Arabic text
        // above and the transliteration below.
        Spacer(modifier = Modifier.height(12.dp))

        HorizontalDivider(color = colors.border)

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = summary.transliteration,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.textSecondary,
            fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The translation uses the same color and style as the transliteration but is not italic,
        // and an 8dp spacer separates the two.
        Text(
            text = summary.translation,
            style = MaterialTheme.typography.bodyMedium,
            color = colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
