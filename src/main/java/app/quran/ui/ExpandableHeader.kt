/*
 * Draws a section header row with a title, an item count and an arrow showing whether the section
 * is expanded. The expanded flag only picks the icon and its content description. The row has no
 * click handler of its own, so toggling must come from whatever wraps it. items is read only for
 * its size, so its element type does not matter here.
 */
package app.quran.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

private class ExpandableHeader(
  private val expanded: Boolean,
  private val colors: BraverixColors,
  private val title: String,
  private val items: List<Any>,
) {
  @Composable
  operator fun invoke() { Row(
          modifier = Modifier.padding(16.dp),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start,
      ) {
          // weight(1f) gives the text column all the width left after the icon, which pushes the
          // arrow to the end of the row.
          Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            Text(
              text = title,
              color = colors.text,
              fontWeight = FontWeight.SemiBold,
              style = MaterialTheme.typography.bodyLarge,
            )

            // The subtitle is the list size, so three items give "3 available" and an empty list
            // gives "0 available".
            Text(
              text = "${items.size} available",
              color = colors.textSecondary,
              style = MaterialTheme.typography.labelSmall,
            )
          }

          // The arrow points up while expanded and down while collapsed, with a matching Collapse
          // or Expand description for accessibility.
          Icon(
            imageVector =
              if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
            contentDescription = if (expanded) "Collapse" else "Expand",
            tint = colors.textSecondary,
          )
      }
  }
}
