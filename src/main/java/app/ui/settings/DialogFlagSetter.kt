package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Writes a fixed value into a dialog or search state; [kind] selects which value.
 */
internal class DialogFlagSetter(
    private val stateHolder: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val state = stateHolder as MutableState<Any>
        // The unchecked cast means each kind must target a state of the matching type: kind 3
        // needs String, the rest Boolean. A mismatch is only caught when the value is read.
        // Unknown kinds write false.
        when (kind) {
            0 -> state.value = false
            // showMethodDialog
            1 -> state.value = false
            // showLocationSelector
            2 -> state.value = false
            // searchQuery
            3 -> state.value = ""
            // showLocationSelector
            4 -> state.value = true
            // showMethodDialog
            5 -> state.value = true
            // showResetDialog
            6 -> state.value = false
            // showDeleteAccountDialog
            7 -> state.value = false
            8 -> state.value = false
            // showResetDialog
            9 -> state.value = true
            // showDeleteAccountDialog
            10 -> state.value = true
            else -> state.value = false
        }
    }
}
