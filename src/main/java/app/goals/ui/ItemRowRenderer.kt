package app.goals.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ItemRowRenderer(
    private val items: ArrayList<Any>,
    private val context: Context,
    private val kind: Int,
) {
    @Composable
    fun LazyItemScope.Row(index: Int) {
        // Each kind maps to a fixed ContextAction tag (0→0, 1→2, else 3). The row's item is
        // indexed first, so an out-of-range index throws before any card draws.
        when (kind) {
            0 -> {
                items[index]
                showCard(ContextAction(context, 0), items[index] as GoalDisplayItem)
            }
            1 -> {
                items[index]
                showCard(ContextAction(context, 2), items[index] as GoalDisplayItem)
            }
            else -> {
                items[index]
                showCard(ContextAction(context, 3), items[index] as GoalDisplayItem)
            }
        }
    }
}
