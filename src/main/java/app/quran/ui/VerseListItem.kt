/*
 * Renders one row of a lazy verse list. It works out selection, read and memorized flags for the
 * verse at the given index and passes them, along with click and toast actions, to
 * QuranScreenParts.VerseItem.
 */
package app.quran.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.dhikr.ui.ClickAction
import app.domain.model.QuranReadingProgress
import app.domain.model.Surah
import app.domain.model.Verse
import app.goals.ui.ToastAction

/**
 * A single item renderer for the verse list.
 */
class VerseListItem(
    private val verses: List<Verse>,
    private val selectedVerse: Int,
    private val readingProgress: QuranReadingProgress?,
    private val memorizedKeys: Set<String>,
    private val surah: Surah,
    private val searchQuery: String,
    private val showTranslation: Boolean,
    private val scrollOffset: Long,
    private val highlightSelected: Boolean,
    private val onBookmark: VerseCallbackLambda,
    private val onMemorize: VerseCallbackLambda,
    private val context: Context,
    private val onPlay: VerseCallbackLambda
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within verses, or the list access throws.
        val verse = verses[index]
        val isScrolledVerse = verse.verseNumber == selectedVerse
        // A key such as "2:255" is split into "2" and "255". The verse counts as read only if
        // history has an entry under "2" that contains key "255". Missing progress or a missing
        // entry gives false.
        val isReadVerse = readingProgress
            ?.history?.get(verse.verseKey.substringBefore(':'))
            ?.containsKey(verse.verseKey.substringAfter(':'))
            ?: false
        val isMemorizedVerse = memorizedKeys.contains(verse.verseKey)
        // The highlight flag needs both highlightSelected and a verse number matching
        // selectedVerse.
        val shouldRender = highlightSelected && isScrolledVerse
        QuranScreenParts.VerseItem(
            verse, surah, index,
            searchQuery, showTranslation, scrollOffset,
            isScrolledVerse, shouldRender,
            isMemorizedVerse,
            isReadVerse,
            ClickAction(6, onBookmark, verse),
            ClickAction(7, onMemorize, verse),
            ToastAction(context, 4),
            ClickAction(8, onPlay, verse)
        )
    }
}
