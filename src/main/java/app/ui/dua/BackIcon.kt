package app.ui.dua

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppColors

/**
 * The back-arrow icon, tinted with the theme text colour. The auto-mirrored arrow flips direction
 * in right-to-left layouts; the clickable button around it carries the action.
 */
@Composable
fun BackIcon(colors: AppColors) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = colors.text)
}
