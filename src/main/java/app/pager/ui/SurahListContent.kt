/*
 * Lays out a mushaf page as a vertically scrolling lazy column, centred horizontally with padding.
 * It hands all page data, the click callback and the scroll target to MushafLazyListContent, which
 * fills the column.
 */
package app.pager.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.quran.MushafLine

internal class SurahListContent(
    private val surahs: List<MushafLine>,
    private val page: Int,
    private val compact: Boolean,
    private val pageNames: Map<Int, String>,
    private val fontFamily: FontFamily,
    private val onAyahClick: (Any?, Any?) -> Unit,
    private val scrollTarget: Int
) {
    @Composable
    operator fun invoke() {
        // The padding is 8 dp on the sides and 16 dp at the top and bottom.
        val modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 16.dp)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.CenterHorizontally
        // scrollTarget is passed through unchanged, and this class does no scrolling of its own.
        LazyColumn(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            content = MushafLazyListContent(surahs, page, compact, pageNames, fontFamily, onAyahClick, scrollTarget)
        )
    }
}
