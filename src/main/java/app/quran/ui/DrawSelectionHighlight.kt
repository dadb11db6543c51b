/*
 * Draws a vertical bar in a single color down the left edge of a DrawScope, so an instance can be
 * passed wherever a (DrawScope) -> Unit lambda is expected.
 */
package app.quran.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Highlight bar on the LEFT side
 */
internal class DrawSelectionHighlight(
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // This uses the scope's density, so at density 2.0 the bar is 8 px wide.
        val highlightWidth = 4.dp.toPx()
        drawRect(
            color = color,
            topLeft = Offset.Zero,
            size = Size(highlightWidth, size.height)
        )
    }
}
