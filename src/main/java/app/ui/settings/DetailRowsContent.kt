/*
 * Renders a padded, full-width block of two label and value rows, first prayer and last prayer,
 * with a divider between them and 12dp of space on each side of it. Labels come from string
 * resources in the palette text color. Values are BrightnessTrigger instances turned into text by
 * CalculationConfigContent.formatPrayerLabel and drawn in the palette primary color at medium
 * weight. The class keeps no state of its own, so what it shows is fixed by the constructor
 * values.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.domain.model.BrightnessTrigger
import app.theme.AppColors as BraverixColors
import com.braverix.app.R

/**
 * primaryValue feeds the first-prayer row and secondaryValue the last-prayer row; both go through
 * the same formatter, so the two values read alike.
 */
class DetailRowsContent(
    private val palette: BraverixColors,
    private val primaryValue: BrightnessTrigger,
    private val secondaryValue: BrightnessTrigger
) {
    /**
     * Must run inside composition because it reads string resources and MaterialTheme typography.
     */
    @Composable
    fun Content() {
        // The 16dp padding applies on all four sides inside the full width, and each Row uses
        // SpaceBetween, so the label sits at the left edge and the value at the right edge.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    content = {
                        Text(
                            text = stringResource(R.string.first_prayer),
                            style = MaterialTheme.typography.bodyMedium,
                            color = palette.text
                        )
                        Text(
                            text = CalculationConfigContent.formatPrayerLabel(primaryValue),
                            style = MaterialTheme.typography.bodyMedium,
                            color = palette.primary,
                            fontWeight = FontWeight.Medium
                        )
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
                HorizontalDivider(color = palette.border)
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                    content = {
                        Text(
                            text = stringResource(R.string.last_prayer),
                            style = MaterialTheme.typography.bodyMedium,
                            color = palette.text
                        )
                        Text(
                            text = CalculationConfigContent.formatPrayerLabel(secondaryValue),
                            style = MaterialTheme.typography.bodyMedium,
                            color = palette.primary,
                            fontWeight = FontWeight.Medium
                        )
                    }
                )
            }
        )
    }
}
