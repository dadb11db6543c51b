/*
 * Draws a centered badge for a dhikr item: a white 18 dp check icon once completed, otherwise the
 * count as text in the palette's primary color. Values are fixed at construction, and callers
 * invoke the instance like a composable.
 */
package app.dhikr.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors as BraverixColors

class CompletionBadge(private val completed: Boolean, private val count: Int, private val palette: BraverixColors) {
    @Composable operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The completed flag wins over count, so the count is never shown once completed is
            // true.
            if (completed) Icon(Icons.Default.Check, "Completed", Modifier.size(18.dp), Color.White)
            else Text(count.toString(), color = palette.primary, style = MaterialTheme.typography.labelMedium)
        }
    }
}
