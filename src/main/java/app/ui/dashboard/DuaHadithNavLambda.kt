/*
 * Moves a shared index one step backward or forward through a list, wrapping at both ends.
 */
package app.ui.dashboard

import androidx.compose.runtime.MutableIntState

class DuaHadithNavLambda(
    private val items: List<Any?>,
    private val currentIndex: MutableIntState,
    private val type: Int,
) : () -> Unit {
    // Even types step back, odd types step forward, wrapping around the list
    override fun invoke() {
        val scope = CardHeight
        // Adding items.size keeps the backward step non-negative. With 5 items, index 0 goes to (0
        // - 1 + 5) % 5 = 4, and a forward step from 4 goes to 5 % 5 = 0. An empty list makes the
        // modulo throw.
        when (type) {
            0 -> {
                val currentIndex = this.currentIndex
                currentIndex.intValue =
                    (currentIndex.intValue - 1 + items.size) % items.size
            }
            1 -> {
                val currentIndex = this.currentIndex
                currentIndex.intValue =
                    (currentIndex.intValue + 1) % items.size
            }
            2 -> {
                val currentIndex = this.currentIndex
                currentIndex.intValue =
                    (currentIndex.intValue - 1 + items.size) % items.size
            }
            else -> {
                val currentIndex = this.currentIndex
                currentIndex.intValue =
                    (currentIndex.intValue + 1) % items.size
            }
        }
    }
}
