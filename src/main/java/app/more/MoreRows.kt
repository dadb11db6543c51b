/*
 * Shared building blocks for the More screen: rows made of an icon, text and a trailing control,
 * the divider and card that group rows into sections, and the language picker's row. Each one
 * takes its AppColors palette from the caller instead of reading a composition local. None of them
 * keeps state; every tap goes straight to the caller's lambda.
 */
package app.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A tappable settings row: icon, label, an optional description and a chevron or a drop-down arrow. */
@Composable
fun SettingsRow(
    icon: ImageVector,
    label: String,
    description: String? = null,
    onClick: () -> Unit,
    palette: AppColors,
    showChevron: Boolean = false,
    showBottomArrow: Boolean = false,
) {
    // clickable comes before padding, so the whole padded row, margins included, takes taps and
    // shows the ripple.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = palette.primary, modifier = Modifier.size(22.dp))
        // The weighted column takes all leftover width, which pushes any trailing icon to the
        // row's end edge.
        Column(Modifier.weight(1f)) {
            Text(label, color = palette.text, style = MaterialTheme.typography.bodyLarge)
            description?.let { Text(it, color = palette.textSecondary, style = MaterialTheme.typography.bodySmall) }
        }
        // The two trailing flags are independent. With both true, the chevron and the down arrow
        // sit side by side; with neither, only the icon and text remain.
        if (showChevron) Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = palette.textTertiary)
        if (showBottomArrow) Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = palette.textTertiary)
    }
}

/** A settings row with a switch; tapping the row flips it too. */
@Composable
fun SettingsSwitchRow(icon: ImageVector, title: String, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit, colors: AppColors) {
    // A tap on the row calls onCheckedChange with !isChecked, while the switch reports its new
    // value itself, so both paths hand the caller the same next value. The caller owns the state,
    // so nothing moves until a new isChecked comes back.
    Row(
        Modifier.fillMaxWidth().clickable { onCheckedChange(!isChecked) }.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, tint = colors.primary, modifier = Modifier.size(22.dp))
        Text(title, color = colors.text, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedTrackColor = colors.primary, uncheckedTrackColor = colors.toggleBg),
        )
    }
}

/** Hairline between the rows of one card. */
@Composable
fun SectionDivider(colors: AppColors) {
    // The 16.dp inset matches the rows' horizontal padding, so the line stops short of the card's
    // edges.
    HorizontalDivider(Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp, color = colors.divider)
}

/** The rounded card that holds one section's rows. */
@Composable
fun RoundedSurface(palette: AppColors, content: @Composable () -> Unit) {
    // Surface places its content in a box. Several rows therefore need their own Column inside, or
    // they draw on top of each other.
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = palette.card, content = content)
}

/** One language of the picker: flag, native and English name, and a tick when it is the chosen one. */
@Composable
fun LanguageRow(language: AppLanguage, isSelected: Boolean, onClick: () -> Unit, colors: AppColors) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag emoji is drawn as plain text, so how it looks depends on the device's emoji
        // font.
        Text(language.emoji)
        Column(Modifier.weight(1f)) {
            // The chosen language is marked in two ways: its native name takes the primary color,
            // and a check icon is added at the end of the row.
            Text(language.nativeName, color = if (isSelected) colors.primary else colors.text)
            Text(language.name, color = colors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        if (isSelected) Icon(Icons.Filled.Check, contentDescription = null, tint = colors.primary)
    }
}
