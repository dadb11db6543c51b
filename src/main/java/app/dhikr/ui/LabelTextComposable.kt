/*
 * Draws a padded, medium-weight label whose colour depends on whether it is highlighted and on
 * whether the theme is dark.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun LabelTextComposable(highlighted: Boolean, theme: AppColors, text: String) {
    // Unhighlighted text uses textPrimary; highlighted text uses primary on dark themes and white
    // on light ones.
    val color = if (!highlighted) theme.textPrimary else if (theme.isDark) theme.primary else Color.White
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 6.dp), color = color,
        fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelMedium)
}
