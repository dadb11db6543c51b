/*
 * Passes PageNavigationBar the current page, the visibility flag, an expand toggle and two
 * callbacks. Each callback launches an animated pager scroll in the given coroutine scope.
 */
package app.pager.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PagerVisibilityContent(
    private val visible: Boolean,
    private val currentPage: State<Int>,
    private val expanded: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        val page = currentPage.value
        // The toggle flips whatever expanded holds when it is called. The first scroll callback
        // adds one to pagerState.currentPage, which is one page lower. For example, page 10 at
        // index 594 moves to index 595, which is page 9.
        val onToggleExpanded = remember { { expanded.value = !expanded.value } }
        // Pager indices run in reverse page order (index = 604 - page)
        PageNavigationBar(
            page,
            visible,
            onToggleExpanded,
            { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
            { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
        )
    }
}
