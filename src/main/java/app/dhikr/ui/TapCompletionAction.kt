package app.dhikr.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * Counts a tap; on reaching the target the count is reset, a set is added
 * and the completion modal is shown.
 */
class TapCompletionAction(
    private val haptic: HapticFeedback,
    private val targetCount: Int,
    private val count: MutableIntState,
    private val sets: MutableIntState,
    private val showCompletionModal: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        val newCount = count.intValue + 1
        // Uses >= so a target of 0 or 1 completes on every tap. With a target of 33, the tap that
        // takes 32 to 33 resets the count to 0 and adds a set.
        if (newCount >= targetCount) {
            // The count is reset here and is never stored as the target value itself.
            count.intValue = 0
            sets.intValue++
            showCompletionModal.value = true
            // A completing tap fires a second haptic pulse after the first.
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        } else {
            count.intValue = newCount
        }
    }
}
