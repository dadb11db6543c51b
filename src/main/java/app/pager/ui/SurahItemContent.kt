/*
 * Renders one line of a mushaf page inside a lazy list. It picks a surah header, a basmallah title
 * or a clickable verse line from the line's type. The line's text comes from the pageNames map,
 * keyed by line number.
 */
package app.pager.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontFamily
import app.quran.MushafLine

internal class SurahItemContent(
    private val items: List<MushafLine>,
    private val compact: Boolean,
    private val pageNames: Map<Int, String>,
    private val fontFamily: FontFamily,
    private val onAyahClick: (Any?, Any?) -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        val item = items[index]
        // Line types other than these three render nothing.
        when (item.lineType) {
            "surah_name" -> {
                // A missing surah number falls back to 1.
                surahHeader(item.surahNumber ?: 1, compact)
            }
            "basmallah" -> {
                // Uses the loaded line text when there is one, and otherwise the fixed basmallah
                // string.
                mushafTitle(
                    pageNames[item.lineNumber]
                        ?: "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u0650",
                    fontFamily,
                    compact
                )
            }
            "ayah" -> {
                // A verse line with no loaded text is shown empty.
                val ayahNum = pageNames[item.lineNumber] ?: ""
                // The click action is rebuilt only when item or onAyahClick changes. A line
                // with no surah number ignores the click; a missing verse number defaults to 1.
                val onClick = remember(item, onAyahClick) {
                    { item.surahNumber?.let { onAyahClick(it, item.verseNumber ?: 1) }; Unit }
                }
                mushafLine(ayahNum, fontFamily, item.isCentered, compact, onClick)
            }
        }
    }
}
