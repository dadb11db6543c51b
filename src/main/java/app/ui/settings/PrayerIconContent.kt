/*
 * Shows one prayer's icon at 20 dp, tinted with the primary colour and centred in a Box. A null
 * contentDescription marks it as decorative, and both the colours and the icon are fixed when the
 * object is constructed.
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

class PrayerIconContent(
    private val colors: AppColors,
    private val icon: ImageVector
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.primary
            )
        }
    }
}
