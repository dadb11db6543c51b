package app.domain.model

import kotlinx.serialization.Serializable

/**
 * A translation that can be chosen for the reader.
 */
@Serializable
data class TranslationResource(
    val id: Int,
    val name: String,
    val authorName: String,
    val slug: String,
    val languageName: String,
    val translatedName: TranslatedName
)
