/*
 * Two holders keep page state and callbacks, and each passes them to a bar from a composable
 * invoke on an animated-visibility scope. PageInfoContent gives TitleBar the surah names and the
 * expanded flag, and its dismiss callback clears labelExpanded. PageActionsContent gives TopBar
 * the read and bookmark status, and its callbacks set expanded and labelExpanded to true. When
 * both holders get the same MutableState objects, one bar opens what the other dismisses.
 */
package app.pager.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.braverix.app.ui.quran.mushaf.MushafViewModel

internal class PageInfoContent(
    private val surahInfo: SurahInfo?,
    private val isBookmarked: Boolean,
    private val onExpandedChange: (Boolean) -> Unit,
    private val onVisibilityChange: (Boolean) -> Unit,
    private val currentPage: State<Int>,
    private val expanded: MutableState<Boolean>,
    private val labelExpanded: MutableState<Boolean>,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Reading the State values during composition makes this content recompose when the page
        // or the expanded flag changes.
        val page = currentPage.value
        // When there is no surah info, both names become empty strings instead of null.
        val surahName = surahInfo?.name ?: ""
        val arabicName = surahInfo?.arabicName ?: ""
        val isExpanded = expanded.value
        // remember keeps one lambda across recompositions. It writes the state only when called,
        // so it needs no keys.
        val onDismissLabel = remember { { labelExpanded.value = false } }
        TitleBar(
            page,
            surahName,
            arabicName,
            isBookmarked,
            isExpanded,
            onExpandedChange,
            onDismissLabel,
            onVisibilityChange,
        )
    }
}

internal class PageActionsContent(
    private val isBookmarked: Boolean,
    private val onVisibilityChange: (Boolean) -> Unit,
    private val currentPage: State<Int>,
    private val uiState: State<MushafUiState>,
    private val expanded: MutableState<Boolean>,
    private val labelExpanded: MutableState<Boolean>,
    private val viewModel: MushafViewModel,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        val page = currentPage.value
        // A page counts as read only if its number is in pagesRead of the current UI state.
        val isRead = uiState.value.pagesRead.contains(currentPage.value)
        val onExpand = remember { { expanded.value = true } }
        val onExpandLabel = remember { { labelExpanded.value = true } }
        // The bookmark callback reads currentPage at click time, so it toggles the page that is
        // showing at that moment.
        TopBar(
            page,
            isRead,
            isBookmarked,
            onExpand,
            onExpandLabel,
            onVisibilityChange,
            { viewModel.toggleBookmark(currentPage.value) },
        )
    }
}
