/*
 * Turns a click into a one-step change. Any nonzero direction, negative included, decrements, so
 * value 5 with direction -1 sends 4.
 */
package app.ui.settings

private open class StepClickHandler(
    private val value: Int,
    private val direction: Int, // 0 to increase, otherwise decrease
    private val onValueChange: (Int) -> Unit
) {
    operator fun invoke() {
        when (direction) {
            0 -> onValueChange(value + 1)
            else -> onValueChange(value - 1)
        }
    }
}
