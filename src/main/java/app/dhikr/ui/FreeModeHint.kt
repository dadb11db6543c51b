/*
 * Shows a fixed hint that the counter runs without a chosen dhikr, with a refresh icon and a text
 * line in one padded row. Nothing in it is clickable. Icon and text both take the theme's primary
 * colour, so they read as one accent element.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

@Composable
fun FreeModeHint(colors: BraverixColors) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no contentDescription, screen readers announce only the text beside the icon.
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.primary
        )
        // Keeps a 12.dp gap between the icon and the text.
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "Free counter mode (no specific dhikr)",
            color = colors.primary,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
