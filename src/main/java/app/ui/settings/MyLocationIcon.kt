/*
 * Draws a 20 dp location icon centred in a box. The icon is tinted muted when readFlag() on the
 * passed state returns true and primary otherwise.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun MyLocationIcon(colors: AppColors, locationState: MutableState<Boolean>) {
    Box(contentAlignment = Alignment.Center) {
        // A null contentDescription keeps this icon out of accessibility output.
        Icon(
            Icons.Default.MyLocation,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (locationState.readFlag()) colors.textMuted else colors.primary
        )
    }
}
