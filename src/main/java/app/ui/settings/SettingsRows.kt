/*
 * Builds the rows and the screen shell of the settings screen, colouring everything from the
 * palette in ColorPalettes.LocalColors. Both row composables share one layout: a 36 dp tinted icon
 * tile, a 12 dp gap, a weighted title and subtitle column, then a chevron. DeveloperRow has fixed
 * text, handles no clicks and shows its chevron only on request. ClickableRow takes its text and
 * click handler and always shows the chevron. SettingsScaffold wires the top bar and body
 * together, handing both the palette and the callbacks.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.ColorPalettes

@Composable
fun DeveloperRow(icon: ImageVector, showChevron: Boolean) {
    // The palette is read during composition, so providing a different one recomposes the row with
    // the new colours.
    val colors = ColorPalettes.LocalColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tile uses the primary colour at 15% alpha while the icon inside is tinted with full
        // primary, giving a pale tile behind a strong glyph.
        Surface(
            modifier = Modifier.size(36.dp),
            shape = RoundedCornerShape(8.dp),
            color = colors.primary.copy(alpha = 0.15f)
        ) {
            SmallIconContent(icon, colors.primary)
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the tile and spacer, which
        // pushes the chevron to the far end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Developer",
                color = colors.text,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = "Example Team",
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // When showChevron is false nothing takes its place, so the text column stretches to the
        // row's padded edge.
        if (showChevron) {
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = colors.textSecondary
            )
        }
    }
}

@Composable
fun ClickableRow(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit) {
    val colors = ColorPalettes.LocalColors.current
    // clickable comes before padding, so the whole row, including its 16 dp inset, takes taps and
    // shows the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            modifier = Modifier.size(36.dp),
            shape = RoundedCornerShape(8.dp),
            color = colors.primary.copy(alpha = 0.15f)
        ) {
            SmallIconContent(icon, colors.primary)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = colors.text,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = subtitle,
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Unlike in DeveloperRow, the chevron is always shown here, and its null description marks
        // it as decorative for accessibility.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            tint = colors.textSecondary
        )
    }
}

@Composable
fun SettingsScaffold(
    action: () -> Unit,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    val colors = ColorPalettes.LocalColors.current
    val context = LocalContext.current
    // Scaffold hands its inner padding to the content lambda as it; passing that on lets the body
    // keep clear of the top bar.
    Scaffold(
        topBar = { SettingsTopBarContent(colors, action) },
        content = { SettingsScreenContent(colors, onFirstClick, onSecondClick, context, it) }
    )
}
