/*
 * Builds the lazy list of surah rows, one per entry of the given list. Rows are keyed by surah
 * number, and their content and highlighting are handed to SurahItemContent.
 */
package app.quran.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.theme.AppColors as BraverixColors

class SurahListBuilder(
    private val surahs: List<Surah>,
    private val highlightIndex: Int,
    private val readingProgress: Map<Int, Int>,
    private val memorizedVerses: Map<Int, Int>,
    private val isCompact: Boolean,
    private val colors: BraverixColors,
    private val onSurahSelect: (Int) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * No header row is added here, so an empty surah list yields no items at all.
     */
    override fun invoke(scope: LazyListScope) {
        // Keys are "surah_" plus the surah number, which ties each row's state to its surah. The
        // list must therefore not hold two surahs with the same number.
        scope.items(
            count = surahs.size,
            key = { index -> "surah_${surahs[index].number}" },
            contentType = { index -> "surah" },
            itemContent = SurahItemContent(
                surahs = surahs,
                highlightIndex = highlightIndex,
                readingProgress = readingProgress,
                memorizedVerses = memorizedVerses,
                isCompact = isCompact,
                colors = colors,
                onSurahSelect = onSurahSelect
            )
        )
    }
}
