/*
 * Sends taps in this pointer scope to a TapGestureListener built from the flag, haptic and
 * listener, and suspends while gestures are detected.
 */
package app.dhikr.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.TapFeedbackHandler(
    enabled: Boolean,
    haptic: HapticFeedback,
    listener: () -> Unit
) {
    detectTapGestures(
        onTap = TapGestureListener(enabled, haptic, listener)
    )
}
