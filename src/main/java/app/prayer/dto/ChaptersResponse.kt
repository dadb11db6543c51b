/*
 * Serializable wrapper whose single chapters field holds the list of chapter records.
 */
package app.prayer.dto

import dto.ChapterDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.data.remote.dto.ChaptersResponse")
data class ChaptersResponse(
    val chapters: List<ChapterDto>
)
