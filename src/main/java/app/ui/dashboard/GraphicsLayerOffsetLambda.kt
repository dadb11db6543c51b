/*
 * Moves a graphics layer up by half of offset and sets its alpha, so offset 40 gives translationY
 * -20.
 */
package app.ui.dashboard

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerOffsetLambda(
    private val offset: Float,
    private val alpha: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.translationY = (-this.offset) * 0.5f
        scope.alpha = this.alpha
    }
}
