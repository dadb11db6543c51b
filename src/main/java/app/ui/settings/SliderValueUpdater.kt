/*
 * Writes each new slider value into the shared MutableFloatState, so composables that read it
 * recompose with the new value.
 */
package app.ui.settings

import androidx.compose.runtime.MutableFloatState

class SliderValueUpdater(
    private val sliderState: MutableFloatState,
    private val index: Int
) {

    fun update(value: Float) {
        when (index) {
            0 -> sliderState.floatValue = value
            1 -> sliderState.floatValue = value
            else -> sliderState.floatValue = value
        }
    }
}
