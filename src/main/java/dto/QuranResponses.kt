package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One verse looked up by its key. */
@Serializable
data class VerseResponse(val verse: VerseDto)

/** A translation on offer, with the version that a download records. */
@Serializable
data class TranslationVersionDto(
    val id: Int,
    @SerialName("language_name") val languageName: String,
    @SerialName("author_name") val authorName: String? = null,
    val slug: String? = null,
    val version: Int = 1
)

@Serializable
data class TranslationVersionsResponse(@SerialName("translations") val results: List<TranslationVersionDto>)

/** A recitation on offer. */
@Serializable
data class RecitationDto(
    val id: Int,
    @SerialName("reciter_name") val reciterName: String,
    val style: String? = null,
    @SerialName("translated_name") val translatedName: TranslatedNameDto? = null
)

@Serializable
data class RecitationsResponse(val recitations: List<RecitationDto>)
