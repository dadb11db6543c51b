/*
 * Draws the filled Material business icon at 20 dp, tinted with the palette's primary colour and
 * centred in a wrapping Box.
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
fun FilledBusinessIcon(colors: BraverixColors) {
    Box(contentAlignment = Alignment.Center) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
            imageVector = Icons.Filled.Business,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.primary
        )
    }
}
