/*
 * Holds one word of a verse, including its page position and an optional nested transliteration
 * object.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only transliteration and audioUrl have defaults, so every other key must be present when
 * decoding.
 */
@Serializable
data class WordDto(
    val id: Int,
    val position: Int,
    @SerialName("text_uthmani") val textUthmani: String,
    @SerialName("text_transliteration") val transliteration: TextTranslationDto? = null,
    @SerialName("audio_url") val audioUrl: String? = null,
    @SerialName("char_type_name") val charTypeName: String,
    @SerialName("line_number") val lineNumber: Int,
    @SerialName("page_number") val pageNumber: Int,
    @SerialName("code_v1") val codeV1: String,
    @SerialName("code_v2") val codeV2: String,
    @SerialName("verse_key") val verseKey: String,
)
