/*
 * Draws a two-option choice between Arabic and transliteration display, where each option is a
 * rounded Surface that passes its mode to onSelect when tapped. The row holds no state and
 * highlights whatever selectedScript says, so the caller must pass the chosen mode back in for the
 * change to show.
 */
package app.dhikr.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

/**
 * Toggle row for choosing the script display mode.
 */
@Composable
fun ScriptToggleRow(
    selectedScript: DisplayMode,
    onSelect: (DisplayMode) -> Unit,
    colors: BraverixColors,
) {
    Row(
        modifier = Modifier.padding(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The order of this list sets the on-screen order, with Arabic first.
        listOf(
            DisplayMode.ARABIC to "Arabic",
            DisplayMode.TRANSLITERATION to "Transliteration",
        ).forEach { (script, label) ->
            val isSelected = selectedScript == script
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onSelect(script) },
                shape = RoundedCornerShape(6.dp),
                color = when {
                    // An active option uses toggleActiveBg in dark themes and primary otherwise.
                    // Unselected options stay transparent so the row's background shows through.
                    isSelected -> if (colors.isDark) colors.toggleActiveBg else colors.primary
                    else -> Color.Transparent
                },
            ) {
                LabelTextComposable(
                    highlighted = isSelected,
                    theme = colors,
                    text = label,
                )
            }
        }
    }
}
