/*
 * Draws a bold white check glyph centered in a box, but only when built with checked true. When
 * checked is false, invoke emits nothing.
 */
package app.prayers.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class CheckMark(private val checked: Boolean) {
    @Composable
    operator fun invoke() {
        // An unchecked mark composes no node at all, so it takes up no space in the caller's
        // layout.
        if (checked) {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = "✓",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
