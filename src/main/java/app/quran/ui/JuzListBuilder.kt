/*
 * Builds the lazy list for the juz index. It adds one header row, then one row per juz from
 * QuranDivisions, and hands each row's content to JuzItemsContent along with the progress maps and
 * the selection callback.
 */
package app.quran.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.quran.QuranDivisions
import app.theme.AppColors as BraverixColors

class JuzListBuilder(
    private val colors: BraverixColors,
    private val readingProgress: Map<Int, Int>,
    private val memorizedVerses: Map<Int, Int>,
    private val isCompact: Boolean,
    private val onJuzSelect: (Int) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The header is added before the rows, so it sits at position zero and has no key of its
        // own.
        scope.item {
            JuzHeaderContent(colors = colors)
        }

        val juzs = QuranDivisions.juzs

        // Each row's key is "juz_" plus the juz number, which ties row state to the juz rather
        // than to its position. All rows share one content type, so their layouts can be reused.
        scope.items(
            count = juzs.size,
            key = { index -> "juz_${juzs[index].number}" },
            contentType = { index -> "juz" },
            itemContent = JuzItemsContent(
                juzs = juzs,
                readingProgress = readingProgress,
                memorizedVerses = memorizedVerses,
                isCompact = isCompact,
                colors = colors,
                onJuzSelect = onJuzSelect
            )
        )
    }
}
