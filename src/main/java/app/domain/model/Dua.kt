/*
 * Models one dua entry as serializable data, with optional texts in other languages.
 */
package app.domain.model

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null and may be missing from input, while the others have no default
 * and are required when decoding.
 */
@Serializable
data class Dua(
    val id: Int,
    val arabic: String,
    val translation: String,
    val english: String? = null,
    val french: String? = null,
    val spanish: String? = null,
    val dutch: String? = null,
    val category: String,
    val tags: List<String>,
    val reference: String? = null,
    val translationSources: TranslationSources? = null
)
