package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding data that lacks any key still succeeds.
 */
@Serializable
data class QuranReadingProgress(
    val currentSession: CurrentSession = CurrentSession(),
    val history: Map<String, Map<String, VerseHistory>> = emptyMap(),
    val pagesHistory: Map<Int, PageHistory> = emptyMap(),
    val dailyProgress: Map<String, DailyProgress> = emptyMap(),
    val statistics: QuranStatistics = QuranStatistics(),
    /** Bookmarked verses by verse key ("2:255"), each with the time it was bookmarked. */
    val bookmarks: Map<String, Long> = emptyMap()
)
