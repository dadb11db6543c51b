/*
 * Pairs a width with a height, and ZERO uses one value for both.
 */
package app.size

import app.goal.ComposeStateKt

data class Size(@JvmField val width: ComposeStateKt, @JvmField val height: ComposeStateKt) {
    companion object {
        @JvmField
        val ZERO = Size(ButtonColors2, ButtonColors2)
    }
}
