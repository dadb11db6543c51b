/*
 * This is the outlined counterpart of FilledBusinessIcon, with the same 20 dp size, primary tint
 * and centring Box; only the Icons.Outlined vector differs.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

@Composable
fun OutlinedBusinessIcon(colors: BraverixColors) {
    Box(contentAlignment = Alignment.Center) {
        // Keep the size and tint in step with FilledBusinessIcon so that switching between the two
        // does not shift the layout.
        Icon(
            imageVector = Icons.Outlined.Business,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.primary
        )
    }
}
