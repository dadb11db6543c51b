/*
 * Wraps a MutableIntState as a no-argument callback, where each invoke makes the one fixed write
 * that opIndex selects.
 */
package app.dhikr.ui

import androidx.compose.runtime.MutableIntState

class IntStateUpdateAction(
    private val state: MutableIntState,
    private val opIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (opIndex) {
            // count / target count
            0 -> state.intValue = 0
            // Decrements with a floor of 1, so 5 becomes 4 but 1 stays 1.
            1 -> state.intValue = (state.intValue - 1).coerceAtLeast(1)
            2 -> state.intValue = state.intValue + 1
            // selected page
            3 -> state.intValue = 1
            4 -> state.intValue = 302
            5 -> state.intValue = 604
            // selected tab
            6 -> state.intValue = 0
            else -> state.intValue = 1
        }
    }
}
