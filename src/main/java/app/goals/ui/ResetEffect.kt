/*
 * After a 300 ms delay, empties the reset signal, resets content and hides the view; cancelling
 * during the delay changes none of them.
 */
package app.goals.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ResetEffect(
    resetSignal: MutableState<Any>,
    content: MutableState<ResetValue>,
    visible: MutableState<Boolean>,
) {
    delay(300)
    resetSignal.value = emptyList<Any>()
    content.value = ResetValue()
    visible.value = false
}
