/*
 * Wraps a stored content lambda, visibility flag and flags value as a (Composer, Int) callback
 * that forwards them to FieldState.render with the lowest flag bit set, ignoring the changed
 * argument.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import app.goal.FieldState

class ComposableCallback(
    private val flags: Int,
    private val content: () -> Unit,
    private val isVisible: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        FieldState.render(
            isVisible,
            content,
            composer,
            flags or 1
        )
    }
}
