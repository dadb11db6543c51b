package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppColors

/**
 * Plus icon tinted with the theme primary color. "Increase" is the label given to accessibility
 * services.
 */
@Composable
fun IncreaseIcon(colors: AppColors) {
    Icon(imageVector = Icons.Default.Add, contentDescription = "Increase", tint = colors.primary)
}
