package app.dhikr.ui

import androidx.compose.runtime.MutableState

// One setter shared by several screens; index selects which state it writes.
class StateSetter(val state: MutableState<*>, val index: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any index outside 0 to 8 takes the else branch and assigns.
        when (index) {
            // displayMode
            0 -> assign(value)
            // recentSessions
            1 -> assign(value)
            // subject
            2 -> assign(value)
            // email
            3 -> assign(value)
            // message
            4 -> assign(value)
            // searchQuery
            5 -> assign(value)
            // isZoomed
            6 -> assign(value)
            // activeTab
            7 -> assign(value)
            // selectedDate
            8 -> assign(value)
            // searchQuery
            else -> assign(value)
        }
    }

    /**
     * Because of type erasure this cast never checks the value's type. Callers must pass the
     * state's own type, or the error only appears where the state is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun assign(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
