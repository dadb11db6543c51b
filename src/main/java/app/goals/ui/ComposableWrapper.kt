/*
 * Calls showIconLabel when kind is 0 and HeaderText otherwise, passing the label and color. Kind 0
 * needs an ImageVector payload and other kinds need a String, otherwise the cast throws
 * ClassCastException.
 */
package app.goals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.progress.HeaderText

private class ComposableWrapper(private val kind: Int, private val strLabel: String, private val color: Color, private val payload: Any) {
    @Composable operator fun invoke() {
        when (kind) {
            0 -> BottomSheetButtonContent.showIconLabel(strLabel, payload as ImageVector, color)
            else -> HeaderText(strLabel, payload as String, color)
        }
    }
}
