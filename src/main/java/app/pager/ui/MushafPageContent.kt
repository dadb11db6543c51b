/*
 * A composable that forwards all its page arguments, in the same order, to
 * QuranScreens.MushafPage. It adds no state or logic of its own.
 */
package app.pager.ui

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import app.model.NavCallback

@Composable
fun MushafPageContent(
    pageNumber: Int,
    pageLines: List<SurahEntity>,
    lineTexts: Map<Int, String>,
    typeface: Typeface?,
    isLoading: Boolean,
    isCurrentPage: Boolean,
    isDark: Boolean,
    onPageClick: NavCallback
) {
    QuranScreens.MushafPage(
        pageNumber,
        pageLines,
        lineTexts,
        typeface,
        isLoading,
        isCurrentPage,
        isDark,
        onPageClick
    )
}
