/*
 * Builds a click lambda that writes its fixed index into a shared tab state. Both kinds have the
 * same effect, with kind 0 going through select.
 */
package app.goals.ui

import androidx.compose.runtime.MutableIntState

class TabSelectAction(
    private val index: Int,
    private val tab: MutableIntState,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() = kotlin.Unit.let {
        when (kind) {
            0 -> select(tab)
            else -> {
                tab.intValue = index
            }
        }
    }

    fun select(state: MutableIntState) = kotlin.Unit.let {
        state.intValue = index
    }
}
