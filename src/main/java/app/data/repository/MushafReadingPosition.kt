/*
 * Serializable reading position: a page, optional surah and verse, and a timestamp.
 */
package app.data.repository

import kotlinx.serialization.Serializable

@Serializable
data class MushafReadingPosition(
    val page: Int,
    val surah: Int?,
    val verse: Int?,
    val timestamp: Long
)
