/*
 * Renders location suggestions as a vertical list of tappable rows, each with a pin icon, the city
 * in primary text and the country below it in secondary text. Tapping a row passes that suggestion
 * to onItemClick. Indented dividers separate the rows.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

@Composable
fun LocationResultsCard(
    items: List<LocationSuggestion>,
    onItemClick: LocationClickType,
    colors: BraverixColors,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is needed only to decide whether a divider follows the current row.
        items.forEachIndexed { i, loc ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(loc) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    Icons.Default.LocationOn,
                    contentDescription = null,
                    tint = colors.primary,
                )
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives the text column all the width left after the icon and spacer.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        loc.city,
                        color = colors.text,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Text(
                        loc.country,
                        color = colors.textSecondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Dividers go only between rows: 3 items give dividers after indices 0 and 1, a single
            // item gives none, and an empty list renders nothing.
            if (i < items.size - 1) {
                // The 52dp start inset is the 16dp row padding plus the 24dp default icon size
                // plus the 12dp spacer, so the divider lines up with the text column.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 52.dp),
                    color = colors.border.copy(alpha = 0.5f),
                )
            }
        }
    }
}
