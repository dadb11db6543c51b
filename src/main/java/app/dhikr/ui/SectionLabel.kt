/*
 * Renders a small uppercase label in the secondary text colour, with 8.dp vertical padding and
 * widened letter spacing.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors as BraverixColors

@Composable
fun SectionLabel(label: String, colors: BraverixColors) {
    Text(
        text = label.uppercase(),
        modifier = Modifier.padding(vertical = 8.dp),
        color = colors.textSecondary,
        fontWeight = FontWeight.Medium,
        letterSpacing = 1.sp,
        style = MaterialTheme.typography.labelSmall
    )
}
