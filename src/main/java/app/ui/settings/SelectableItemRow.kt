/*
 * Draws one row for picking an adhan clock template: a color swatch from the template's background
 * color, the template's name and description, and a check icon when it is selected. Selection
 * changes the name's color to the theme primary and adds the trailing icon. The row has no click
 * handling of its own.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.template.AdhanClockTemplate
import app.theme.AppColors

internal open class SelectableItemRow(
    private val option: AdhanClockTemplate,
    private val selected: Boolean,
    private val colors: AppColors
) {
    @Composable
    operator fun invoke() {
        // The swatch box takes 48 dp but applies 8 dp padding before its background, so the
        // colored square is 48 - 2 × 8 = 32 dp wide.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Template preview color
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .padding(8.dp)
                    .background(Color(option.backgroundColor))
            )
            
            // The text column after this gap has weight 1f, so it fills the remaining width and
            // pushes the check icon to the end.
            Spacer(modifier = Modifier.width(12.dp))
            
            // Name and description
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = option.name,
                    color = if (selected) colors.primary else colors.text,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge
                )
                // Long descriptions are cut to two lines with an ellipsis, which caps the row's
                // height.
                Text(
                    text = option.description,
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.bodySmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            
            // The spacer and the icon are both inside this condition, so unselected rows leave no
            // blank space at the end.
            if (selected) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.primary
                )
            }
        }
    }
}
