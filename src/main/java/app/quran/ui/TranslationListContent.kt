/*
 * Adds one lazy list item per verse. Each item is drawn by QuranScreenParts.VerseListItem with the
 * same shared settings and callbacks.
 */
package app.quran.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.domain.model.QuranReadingProgress
import app.domain.model.Surah

/**
 * Some values are passed on under other names: label becomes searchQuery, expanded becomes
 * highlightSelected, onVerseClick becomes onBookmark, onVerseLongClick becomes onMemorize and
 * onTranslationSelect becomes onPlay.
 */
internal class TranslationListContent(
    private val verses: List<VerseResponse>,
    private val index: Int,
    private val readingProgress: QuranReadingProgress?,
    private val memorizedVerses: Set<String>,
    private val surah: Surah?,
    private val label: String?,
    private val expanded: Boolean,
    private val scrollOffset: Long,
    private val showTranslation: Boolean,
    private val onVerseClick: VerseCallbackLambda,
    private val onVerseLongClick: VerseCallbackLambda,
    private val context: Context,
    private val onTranslationSelect: VerseCallbackLambda,
) {
    /**
     * This is not composable itself. Call it from a LazyColumn or LazyRow content block and pass
     * that block's receiver scope.
     */
    operator fun invoke(scope: LazyListScope) {
        // Items are keyed by verse id so that Compose keeps each row's state across updates. Ids
        // must be unique within verses, because a lazy list throws on duplicate keys.
        scope.items(verses, key = { it.id }) { verse ->
            QuranScreenParts.VerseListItem(
                verse = verse,
                index = index,
                readingProgress = readingProgress,
                memorizedKeys = memorizedVerses,
                surah = surah,
                searchQuery = label,
                showTranslation = showTranslation,
                scrollOffset = scrollOffset,
                highlightSelected = expanded,
                onBookmark = onVerseClick,
                onMemorize = onVerseLongClick,
                context = context,
                onPlay = onTranslationSelect,
            )
        }
    }
}
