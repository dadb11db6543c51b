/*
 * Draws a fixed information row for the settings screen: a 20 dp info icon, then a title and a
 * short explanatory paragraph, all coloured from the injected AppColors. The class holds no state,
 * and each call to invoke emits the same layout, so one instance can be built and invoked wherever
 * a ColumnScope is available.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors

class AboutCardContent(
    private val colors: AppColors
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Top alignment keeps the icon level with the title line when the paragraph wraps onto
        // several lines, instead of centring it against the whole text block.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and the title text carries the meaning.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.primary
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(
                    text = "About Prayer Times",
                    color = colors.text,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "Prayer times are calculated based on your location and the selected calculation method. You can fine-tune individual prayer times using the adjustments above.",
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
