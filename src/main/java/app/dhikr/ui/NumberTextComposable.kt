/*
 * Shows a whole number as bold headline text in the theme's text colour, so 33 appears as "33".
 */
package app.dhikr.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors

@Composable
fun TargetValue(number: Int, theme: AppColors) {
    Text(number.toString(), color = theme.text, fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium)
}
