package app.ui.dua

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** Small label in the secondary color with 12 dp by 6 dp padding, shown exactly as given. */
@Composable
fun PaddedLabel(colors: AppColors, text: String) {
    Text(text, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
}
