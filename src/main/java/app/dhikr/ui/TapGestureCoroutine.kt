/*
 * Suspends within a pointer-input block and fires the callback on every detected tap until
 * cancelled.
 */
package app.dhikr.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.tapGestureCoroutine(callback: TapCompletionAction) {
    detectTapGestures(
        onTap = { callback.invoke() }
    )
}
