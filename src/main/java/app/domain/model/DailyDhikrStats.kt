/*
 * Holds one day's dhikr totals, sessions, duration and types as a kotlinx-serializable value.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyDhikrStats(
    val date: String,
    val totalCount: Int,
    val sessionsCount: Int,
    val duration: Long,
    val dhikrTypes: List<String>
)
