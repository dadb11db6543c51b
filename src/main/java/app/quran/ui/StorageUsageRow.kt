/*
 * Shows a storage summary: an archive icon beside a bold "Storage Used" title and a secondary line
 * with the translation count and a readable byte size. Count and size come straight from the
 * caller, and this function only formats them.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun StorageUsageRow(
    palette: AppColors,
    translationCount: Int,
    sizeBytes: Long
) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // skip it.
        Icon(
            imageVector = Icons.Outlined.Archive,
            contentDescription = null,
            tint = palette.primary,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = "Storage Used",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                color = palette.text
            )
            val count = translationCount
            val size = sizeBytes
            // Only exactly 1 takes the singular, so 0 reads "0 translations".
            val noun = if (count == 1) "translation" else "translations"
            // Picks the largest unit the size stays under, dividing by 1024 per step and keeping
            // one decimal: 1536 gives "1.5 KB" and 5,242,880 gives "5.0 MB". Negative sizes fall
            // into the byte branch unchanged. String.format uses the default locale, so the
            // decimal separator can be a comma.
            val sizeStr = when {
                size == 0L -> "0 B"
                size < 1024 -> "$size B"
                size < 1024 * 1024 -> "${"%.1f".format(size / 1024.0)} KB"
                size < 1024 * 1024 * 1024 -> "${"%.1f".format(size / (1024.0 * 1024.0))} MB"
                else -> "${"%.1f".format(size / (1024.0 * 1024.0 * 1024.0))} GB"
            }
            // For example, 3 and 1536 render as "3 translations • 1.5 KB".
            Text(
                text = "$count $noun • $sizeStr",
                style = MaterialTheme.typography.bodySmall,
                color = palette.textSecondary
            )
        }
    }
}
