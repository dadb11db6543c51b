/*
 * Packages a checked flag and its callback as a no-argument function that, when called, reports
 * the flag's opposite.
 */
package app.ui.settings

class CheckToggleAction(
    private val kind: Int,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onCheckedChange(!checked)
            else -> onCheckedChange(!checked)
        }
    }
}
