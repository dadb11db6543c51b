/*
 * Animates the lazy list to the item at index minus one (for example, 5 goes to item 4), only when
 * scrolling is requested and that item exists.
 */
package app.quran.ui

import androidx.compose.foundation.lazy.LazyListState

class ScrollToVerseAction(
    private val index: Int,
    private val shouldScroll: Boolean,
    private val items: List<*>,
    private val listState: LazyListState,
) {
    suspend fun scroll() {
        if (index > 0 && shouldScroll) {
            val targetIndex = index - 1
            if (targetIndex >= 0 && targetIndex < items.size) {
                listState.animateScrollToItem(targetIndex, -200)
            }
        }
    }
}
