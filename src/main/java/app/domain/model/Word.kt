/*
 * Holds one word as kotlinx.serialization reads and writes it, mapping snake_case keys such as
 * text_uthmani onto camelCase properties through SerialName.
 */
package app.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults, such as id, codeV1 and verseKey, must be present or decoding fails;
 * transliteration, audio URL, Madani and Imlaei text fall back to null.
 */
@Serializable
data class Word(
    val id: Int,
    val position: Int,
    @SerialName(value = "text_uthmani") val textUthmani: String,
    @SerialName(value = "text_transliteration") val textTransliteration: String? = null,
    @SerialName(value = "audio_url") val audioUrl: String? = null,
    @SerialName(value = "char_type_name") val charTypeName: String,
    @SerialName(value = "line_number") val lineNumber: Int,
    @SerialName(value = "page_number") val pageNumber: Int,
    @SerialName(value = "code_v1") val codeV1: String,
    @SerialName(value = "code_v2") val codeV2: String,
    @SerialName(value = "verse_key") val verseKey: String,
    @SerialName(value = "text_madani") val textMadani: String? = null,
    @SerialName(value = "text_imlaei") val textImlaei: String? = null
)
