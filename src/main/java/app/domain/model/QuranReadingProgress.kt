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
    val statistics: QuranStatistics = QuranStatistics()
)
