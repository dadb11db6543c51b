package app.ui.dua

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppColors

/** A share icon tinted with the theme text colour (not auto-mirrored). */
@Composable
fun ShareIcon(colors: AppColors) {
    Icon(Icons.Default.Share, "Share", tint = colors.text)
}
