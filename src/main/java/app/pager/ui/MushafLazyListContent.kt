/*
 * Fills a lazy list for one mushaf page. It adds one row per line when lines exist, or a single
 * header item when there are none, and in both cases a final juz and page-number item. The class
 * is itself a function of LazyListScope, so it can be passed directly as a list's content block.
 */
package app.pager.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.text.font.FontFamily
import app.quran.MushafLine

class MushafLazyListContent(
    private val pageLines: List<MushafLine>,
    private val pageNumber: Int,
    private val isDark: Boolean,
    private val lineTexts: Map<Int, String>,
    private val fontFamily: FontFamily,
    private val onPageClick: (Any?, Any?) -> Unit,
    private val juzNumber: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (pageLines.isNotEmpty()) {
            // Keys join the page number and the line's hashCode. For example, page 3 yields "3-"
            // followed by the hash, so rows from different pages get different keys.
            scope.items(pageLines, key = { line -> "$pageNumber-${line.hashCode()}" }) { line ->
                QuranScreens.MushafLine(line, isDark, lineTexts, fontFamily, onPageClick)
            }
        } else {
            // An empty page still shows a header, drawn through QuranScreens.Basmalah.
            scope.item {
                PageHeaderItemLambda(pageNumber, fontFamily, isDark)(this)
            }
        }
        // Page number and juz label always follow the page content.
        scope.item {
            JuzSectionItem(pageNumber, isDark, juzNumber)(this)
        }
    }
}
