package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Progress tracked for a user over a single day
 */
@Serializable
data class DailyProgress(
    val versesRead: Int = 0,
    val timeSpent: Long = 0,
    val surahs: List<Int> = emptyList()
)
