/*
 * Draws the Material Schedule icon at 18 dp in the given tint, centered in a box. Its content
 * description is null, so accessibility services treat it as decorative.
 */
package app.prayers.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ScheduleIcon(
    private val entry: PrayerEntry,
    private val iconTint: Color
) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The size is set on the Icon, so the unmodified Box wraps to 18 dp unless its parent
            // constrains it.
            Icon(
                imageVector = Icons.Default.Schedule,
                contentDescription = null,
                tint = iconTint,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}
