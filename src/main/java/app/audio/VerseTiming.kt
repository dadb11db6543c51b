/*
 * Serializable timing for one verse, with optional nested lists of segment numbers.
 */
package app.audio

import kotlinx.serialization.Serializable

@Serializable
data class VerseTiming(
    val verse_key: String,
    val timestamp_from: Long,
    val timestamp_to: Long,
    val duration: Long,
    val segments: List<List<Int>>? = null,
)
