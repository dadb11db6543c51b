/*
 * Renders one chip's caption as semibold, centred label text that fills its parent's width,
 * coloured primary when selected and textSecondary otherwise.
 */
package app.quran.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

internal class ChipLabel(private val selected: Boolean, private val colors: BraverixColors, private val text: String) {
  @Composable
  operator fun invoke() {
      // The 8.dp vertical padding sets the chip's height, since the text sets no size of its own
      // beyond filling the width.
      Text(
        text = text,
        modifier =
          Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .fillMaxWidth(),
        color = if (selected) colors.primary else colors.textSecondary,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelLarge,
      )
  }
}
