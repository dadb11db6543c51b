/*
 * Draws a decorative 20 dp icon centered in a Box and tinted with the palette's primary color at a
 * fixed alpha given at construction.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppColors

class TintedIconBox(
    private val palette: AppColors,
    private val tintAlpha: Float,
    private val icon: ImageVector
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // A null contentDescription makes accessibility services treat the icon as decoration
            // and skip it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = palette.primary.copy(alpha = tintAlpha)
            )
        }
    }
}
