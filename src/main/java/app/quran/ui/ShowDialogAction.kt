/*
 * Turns an integer kind into one write to a Compose MutableState, so a single class can act as the
 * click handler for many dialogs. Most kinds store true to open a dialog or false to close it.
 * Kinds 4 and 5 store strings, and two kinds store null. The state's value type is erased when the
 * object is built, so the caller must pair each kind with a state whose type fits the value
 * written.
 */
package app.quran.ui

import androidx.compose.runtime.MutableState

class ShowDialogAction(
    dialogState: MutableState<*>,
    private val dialogKind: Int
) : () -> Unit {

    // One action class serves states holding different value types
    @Suppress("UNCHECKED_CAST")
    private val dialogState = dialogState as MutableState<Any?>

    /**
     * Each call only writes and never reads or toggles the current value, so repeated clicks leave
     * the state as the first click set it.
     */
    override fun invoke() {
        // Any kind outside 0 to 28, negatives included, falls to the else branch and writes true.
        when (dialogKind) {
            0 -> dialogState.value = true // showLanguageSelector
            1 -> dialogState.value = true // showTranslationSelector
            2 -> dialogState.value = true // showFontSizeSelector
            3 -> dialogState.value = true // showReciterSelector
            // Kinds 4 and 5 put "reading" or "memorization" into the same state, so its value
            // records which reset was asked for.
            4 -> dialogState.value = "reading" // showResetConfirmation
            5 -> dialogState.value = "memorization" // showResetConfirmation
            6 -> dialogState.value = false // showPageSelector
            7 -> dialogState.value = true // showPageSelector
            8 -> dialogState.value = true // showPageSelector
            9 -> dialogState.value = false // isFullScreen
            10 -> dialogState.value = true // showPageSelector
            11 -> dialogState.value = false // showColorPicker
            12 -> dialogState.value = false // showDurationPicker
            13 -> dialogState.value = false // showBackgroundManager
            14 -> dialogState.value = false // showNightBrightnessSettings
            15 -> dialogState.value = false // showTemplateSelector
            16 -> dialogState.value = false // showLinkedDevices
            // Kinds 17 and 28 both clear imageToDelete to null.
            17 -> dialogState.value = null // imageToDelete
            18 -> dialogState.value = false // showCalculationPicker
            19 -> dialogState.value = false // showOverrides
            20 -> dialogState.value = true // showReciterSelector
            21 -> dialogState.value = true // showLinkedDevices
            22 -> dialogState.value = true // showOverrides
            23 -> dialogState.value = true // showTemplateSelector
            24 -> dialogState.value = true // showColorPicker
            25 -> dialogState.value = true // showDurationPicker
            26 -> dialogState.value = true // showBackgroundManager
            27 -> dialogState.value = true // showNightBrightnessSettings
            28 -> dialogState.value = null // imageToDelete
            else -> dialogState.value = true // showCalculationPicker
        }
    }
}
