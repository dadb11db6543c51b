/*
 * Draws a circular progress ring. A faint full circle forms the track, and an arc in the primary
 * colour sweeps in proportion to progress, starting at the top and running clockwise.
 */
package app.dhikr.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.AppColors as AppColorScheme

class ProgressRingDrawer(private val colors: AppColorScheme, private val progress: Float) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val stroke = with(drawScope) { 12.dp.toPx() }
        // Subtracting the stroke keeps the ring inside the canvas, because a stroke is centred on
        // its path. A 200 by 300 px canvas with a 30 px stroke gives radius 85, whose outer edge
        // reaches 100, half the shorter side.
        val diameter = drawScope.size.minDimension - stroke
        val halfD = diameter / 2f
        val centerX = drawScope.size.width / 2f
        val centerY = drawScope.size.height / 2f
        val center = Offset(centerX, centerY)
        drawScope.drawCircle(
            color = colors.primary.copy(alpha = 0.15f),
            radius = halfD,
            center = center,
            style = Stroke(width = stroke),
        )
        // A progress of 0.25 sweeps 90 degrees, ending at the right-hand side.
        val sweep = progress * 360f
        val topLeft = Offset(centerX - halfD, centerY - halfD)
        val ovalSize = Size(halfD * 2f, halfD * 2f)
        val drawStyle = Stroke(width = stroke, cap = StrokeCap.Round)
        drawScope.drawArc(
            color = colors.primary,
            startAngle = -90f,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = topLeft,
            size = ovalSize,
            style = drawStyle,
        )
    }
}
