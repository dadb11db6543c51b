/*
 * Click callback for one preset that stores its index in the shared selection state and sets the
 * target text to its daily target as a whole number.
 */
package app.goals.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class PresetSelectHandler(
    private val index: Int,
    private val preset: QuranPreset,
    private val selectedPreset: MutableIntState,
    private val targetValue: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        selectedPreset.intValue = index
        targetValue.value = preset.dailyTarget.toInt().toString()
    }
}
