/*
 * Draws one row with a label on the left and a right-pointing arrow at the far end, both colored
 * from the given palette. The row has no click handling, so its parent supplies that, as the
 * Surface in AnimatedSettingsPanel does.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

@Composable
internal fun SettingsLinkRow(palette: BraverixColors, label: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the icon doesn't need, which pushes the arrow to
        // the right edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = palette.text,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The auto-mirrored arrow flips in right-to-left layouts; the null description marks it as
        // decorative, so screen readers read only the label.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = palette.textSecondary,
        )
    }
}
