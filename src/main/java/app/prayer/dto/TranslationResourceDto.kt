/*
 * Holds one translation resource decoded with kotlinx.serialization, mapping snake_case JSON keys
 * onto properties.
 */
package app.prayer.dto

import dto.TranslatedNameDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Author, slug and translated name default to null when absent; the other fields are required.
 */
@Serializable
data class TranslationResourceDto(
    val id: Int,
    val name: String,
    @SerialName("author_name") val authorName: String? = null,
    val slug: String? = null,
    @SerialName("language_name") val languageName: String,
    @SerialName("translated_name") val translatedName: TranslatedNameDto? = null,
)
