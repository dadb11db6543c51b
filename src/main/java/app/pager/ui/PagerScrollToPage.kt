/*
 * Animates the pager to page it, using index 604 minus it.
 */
package app.pager.ui

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerScrollToPage(pagerState: PagerState, it: Int) {
    pagerState.animateScrollToPage(604 - it)
}
