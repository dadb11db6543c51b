/*
 * Shows the running count in large, bold primary-colored digits above the target, which is drawn
 * as a muted "/ N" line from the item's targetCount. The count is never compared with the target
 * or clamped to it.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors

@Composable
fun CounterHeader(
    count: Int,
    colors: AppColors,
    progress: DhikrDisplayItem
) {
    Box(Modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = count.toString(),
                style = MaterialTheme.typography.displayLarge,
                color = colors.primary,
                fontWeight = FontWeight.Bold
            )

            // With count 12 and targetCount 33, the header reads 12 over "/ 33". A count of 40
            // still prints 40 over "/ 33".
            Text(
                text = "/ ${progress.targetCount}",
                style = MaterialTheme.typography.titleMedium,
                color = colors.textMuted
            )
        }
    }
}
