/*
 * Holds the theme colours and, when invoked inside a composition, draws a 20dp filled book icon
 * centred in a box, tinted with the dark or light accent.
 */
package app.ui.dua

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppColors as AppThemeColors

class DuaBookIcon(private val colors: AppThemeColors) {
    @Composable operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The content description is null, so the icon is treated as decorative and has no
            // spoken label.
            Icon(Icons.Default.Book, null, Modifier.size(20.dp), tint = if (colors.isDark) AppColors.DarkAccent else AppColors.LightAccent)
        }
    }
}
