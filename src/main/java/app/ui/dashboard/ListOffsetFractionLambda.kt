package app.ui.dashboard

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class ListOffsetFractionLambda private constructor(
    private val type: Int,
    private val start: Float,
    private val end: Any,
) : () -> Float {
    // Scroll offset of the first list item, or the fallback value once it has scrolled away
    constructor(start: Float, listState: LazyListState) : this(0, start, listState)

    // Fraction that fades from 1 to 0 as the scroll offset grows towards the threshold
    constructor(start: Float, scrollOffset: State<Number>) : this(1, start, scrollOffset)

    override fun invoke(): Float {
        return when (type) {
            0 -> {
                // The cast holds only because the LazyListState constructor is the one that sets
                // type 0.
                val savedListState = end as LazyListState
                if (savedListState.firstVisibleItemIndex == 0) {
                    savedListState.firstVisibleItemScrollOffset.toFloat()
                } else {
                    start
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val offset = end as State<Number>
                // Example: start 200 and offset 50 give 1 - 0.25 = 0.75; offsets of 200 or more
                // give 0.
                1f - (offset.value.toFloat() / start).coerceIn(0.0f, 1f)
            }
        }
    }
}
