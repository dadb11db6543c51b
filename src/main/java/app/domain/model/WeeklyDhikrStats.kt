/*
 * Serializable weekly dhikr totals with no defaults, so decoding needs every field present.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class WeeklyDhikrStats(
    val weekStart: String,
    val totalCount: Int,
    val sessionsCount: Int,
    val duration: Long,
    val averageDaily: Float,
)
