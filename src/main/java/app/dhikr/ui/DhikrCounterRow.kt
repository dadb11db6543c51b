/*
 * Renders one dhikr entry as a full-width horizontal row, with a weighted column stacking three
 * text lines taken from the DhikrItem and a fixed-size chevron after it. The colours come from the
 * passed theme object. The row keeps no state of its own, so what it shows depends only on its two
 * parameters.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

/**
 * Row showing a dhikr's translation, Arabic text and repeat count, with a trailing chevron.
 */

@Composable
fun DhikrCounterRow(
    colors: BraverixColors,
    dhikr: DhikrItem
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column all the width left after the 20.dp icon. This pushes the
        // chevron to the trailing edge however short the three texts are.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = dhikr.translation,
                color = colors.text,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyLarge,
            )
            // The two 4.dp spacers keep equal gaps between translation, Arabic text and count.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = dhikr.arabic,
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The count is placed straight into the label, so a count of 33 shows as "33 times".
            Text(
                text = "${dhikr.count} times",
                color = colors.primary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // A null contentDescription keeps the chevron out of accessibility announcements and
        // treats it as decoration only.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.textSecondary
        )
    }
}
