/*
 * A no-argument callback that applies one fixed change, chosen by caseId, to a shared
 * MutableState. Most cases set true or false; others shift a stored Date by a week, store 0 or 1,
 * store an empty list or clear the state to null. The value already held must fit the case, or the
 * casts fail.
 */
package app.dhikr.ui

import androidx.compose.runtime.MutableState
import app.goals.ui.GoalComposables
import app.goals.ui.GoalsScreenContent
import com.braverix.app.more.SupportedLanguages
import java.util.Calendar
import java.util.Date

class StateUpdateAction(private val state: MutableState<Any?>, private val caseId: Int) : () -> Unit {

    /**
     * The second argument is ignored; this constructor selects case 12.
     */
    constructor(state: MutableState<Any?>, onResult: Function1<*, *>) : this(state, 12)

    override fun invoke() {
        // A caseId that matches no branch, negative or above 28, sets the state to true.
        when (caseId) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = false
            4 -> {
                val calendar = Calendar.getInstance()
                calendar.time = state.value as Date
                // Case 4 moves the stored date back seven days through Calendar, which carries
                // correctly across month and year boundaries; case 5 moves it forward by the same
                // amount.
                calendar.add(Calendar.DAY_OF_YEAR, -7)
                state.value = calendar.time
            }
            5 -> {
                val calendar = Calendar.getInstance()
                calendar.time = state.value as Date
                calendar.add(Calendar.DAY_OF_YEAR, 7)
                state.value = calendar.time
            }
            6 -> state.value = GoalComposables.defaultTimelineStart()
            7 -> state.value = false
            8 -> {
                GoalsScreenContent.suggestedGoals
                state.value = true
            }
            9 -> state.value = 0
            10 -> state.value = 1
            11 -> state.value = emptyList<Any?>()
            12 -> if ((state.value as List<*>).firstOrNull() != null) {
                throw ClassCastException()
            }
            13 -> state.value = false
            14 -> state.value = false
            15 -> {
                SupportedLanguages.all
                state.value = true
            }
            16 -> {
                SupportedLanguages.all
                state.value = true
            }
            17 -> state.value = true
            18 -> state.value = false
            19 -> state.value = false
            // Case 20 flips the current value, so the state must already hold a non-null Boolean.
            20 -> state.value = !(state.value as Boolean)
            21 -> state.value = true
            22 -> state.value = false
            23 -> state.value = false
            24 -> state.value = false
            25 -> state.value = false
            26 -> state.value = false
            27 -> state.value = null
            28 -> state.value = false
            else -> state.value = true
        }
    }
}
