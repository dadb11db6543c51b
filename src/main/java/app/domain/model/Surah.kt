package app.domain.model

import kotlinx.serialization.Serializable

/**
 * One chapter of the Quran as the chapter list shows it.
 */
@Serializable
data class Surah(
    val id: Int,
    val nameSimple: String,
    val nameArabic: String,
    val versesCount: Int,
    val revelationPlace: String,
    val translatedName: TranslatedName
)
