package app.domain.model

import kotlinx.serialization.Serializable

/**
 * A hadith of the dashboard card; the language fields that are missing fall back to English.
 */
@Serializable
data class Hadith(
    val arabic: String,
    val translation: String,
    val english: String? = null,
    val french: String? = null,
    val spanish: String? = null,
    val dutch: String? = null,
    val source: String
)
