package app.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppColors

/**
 * Minus icon tinted with the theme primary color. "Decrease" is the label given to accessibility
 * services.
 */
@Composable
fun DecreaseIcon(colors: AppColors) {
    Icon(imageVector = Icons.Default.Remove, contentDescription = "Decrease", tint = colors.primary)
}
