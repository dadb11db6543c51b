/*
 * Reads the current values of four Compose states, passes them in one call to a goal-sheet action,
 * then runs a follow-up callback, so an instance can be used as a plain click lambda.
 */
package app.goals.ui

import androidx.compose.runtime.MutableState

class ConfirmClickHandler(
    private val func: GoalSheetActions,
    private val tag: () -> Unit,
    private val delta: MutableState<String>,
    private val index: MutableState<GoalCategory>,
    private val scale: MutableState<String>,
    private val color: MutableState<DhikrCategory>
) : () -> Unit {
    override operator fun invoke() = kotlin.Unit.let {
        // A scale that does not parse as an integer, such as "" or "abc", becomes 1, and the dhikr
        // category is sent only for QURAN_READING, otherwise null.
        func.invoke(
            delta.value,
            index.value,
            scale.value.toIntOrNull() ?: 1,
            if ((index.value == GoalCategory.QURAN_READING)) color.value else null
        )
        // Runs only after func returns normally.
        tag.invoke()
    }
}
