/*
 * Acts as a keyboard-action callback that ignores its argument, moves focus one step down through
 * the FocusManager and returns Unit. Every mode, including values above 2, behaves the same.
 */
package app.ui.auth

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/** Moves focus down to the next field on a keyboard action. */
class FocusDownAction(
    val focusManager: FocusManager,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        return when (mode) {
            0 -> { focusManager.moveFocus(FocusDirection.Down); Unit }
            1 -> { focusManager.moveFocus(FocusDirection.Down); Unit }
            2 -> { focusManager.moveFocus(FocusDirection.Down); Unit }
            else -> { focusManager.moveFocus(FocusDirection.Down); Unit }
        }
    }
}
