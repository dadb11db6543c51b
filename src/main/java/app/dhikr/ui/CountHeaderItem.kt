/*
 * Renders the list header: a progress card fed completed and total counts, then an 8 dp gap.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CountHeaderItem(
    padding: Float,
    completedIndices: Set<Int>,
    dhikrs: List<DhikrDisplayItem?>,
) {
    // Completed is a set size, so duplicate indices never count twice.
    ProgressCard(padding, completedIndices.size, dhikrs.size)
    Spacer(modifier = Modifier.height(8.dp))
}
