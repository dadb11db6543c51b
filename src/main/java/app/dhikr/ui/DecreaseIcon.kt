/*
 * Draws a 24 dp minus icon, centred in a Box and tinted with the theme's primary colour, for a
 * control that lowers a value.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun DecreaseIcon(theme: AppColors) {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = Icons.Default.Remove,
            contentDescription = "Decrease",
            modifier = Modifier.size(24.dp),
            tint = theme.primary
        )
    }
}
