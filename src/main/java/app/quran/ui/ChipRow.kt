/*
 * Lays out a row of equal-width tappable chips, one per label, all sharing one MutableIntState
 * that holds the selected index. Tapping a chip writes its index, and the state change recomposes
 * the row so the matching chip gets a tinted background and a primary-coloured label.
 */
package app.quran.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

private class ChipRow(private val labels: List<String>, private val colors: BraverixColors, private val selectedIndex: MutableIntState) {
  @Composable
  operator fun invoke() {
      Row(
        modifier = Modifier.padding(2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
      ) {
        // The list position is the selection key, so duplicate labels stay distinct, and an index
        // outside the list leaves every chip unselected.
        labels.forEachIndexed { i, s ->
            val selected = selectedIndex.intValue == i
            // Tapping a chip makes it the selected one
            val modifier = Modifier.weight(1f)
              .clip(RoundedCornerShape(7.dp))
              .clickable { selectedIndex.intValue = i }
            // The selected tint alpha is 0.22 on dark themes and 0.15 on light ones. The clip and
            // the surface share the 7.dp corner, so the click ripple matches the drawn shape.
            Surface(
              modifier = modifier,
              shape = RoundedCornerShape(7.dp),
              color = if (selected) colors.primary.copy(alpha = if (colors.isDark) 0.22f else 0.15f) else Color.Transparent,
            ) {
              ChipLabel(selected, colors, s).invoke()
            }
        }
      }
  }
}
