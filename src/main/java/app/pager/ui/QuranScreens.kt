package app.pager.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import app.quran.MushafLine

/** The mushaf page parts that the page list names, drawn by the composables of this package. */
object QuranScreens {
    /** One line of a page, drawn by its type. */
    @Composable
    fun MushafLine(line: MushafLine, isDark: Boolean, lineTexts: Map<Int, String>, fontFamily: FontFamily, onAyahClick: (Any?, Any?) -> Unit) {
        SurahItemContent(listOf(line), isDark, lineTexts, fontFamily, onAyahClick)(0)
    }

    @Composable
    fun Basmalah(surahNum: Int, fontFamily: FontFamily, isDark: Boolean) = basmalah(surahNum, fontFamily, isDark)
}
