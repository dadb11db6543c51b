/*
 * Shows the Material Business icon at 20dp, tinted with the palette's primary color and centered
 * in a Box that wraps the icon, so it fits wherever the caller places it.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

@Composable
fun BusinessIcon(palette: BraverixColors) {
    Box(contentAlignment = Alignment.Center) {
        // Arguments are positional: a null content description keeps the icon out of accessibility
        // announcements, then a fixed size modifier, then the tint.
        Icon(
            Icons.Default.Business,
            null,
            Modifier.size(20.dp),
            palette.primary,
        )
    }
}
