/*
 * Ends a slider drag by clearing the dragging flag and seeking to the slider fraction times
 * duration, e.g. 0.25 of 200000 seeks to 50000.
 */
package app.player

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.quran.ui.VerseCallbackLambda

class SeekFinishedLambda(
    private val duration: Long,
    private val onSeek: VerseCallbackLambda,
    private val isDragging: MutableState<Boolean>,
    private val sliderPosition: MutableFloatState
) : () -> Unit {

    override fun invoke() {
        isDragging.value = false
        onSeek((sliderPosition.floatValue * duration).toLong())
    }
}
