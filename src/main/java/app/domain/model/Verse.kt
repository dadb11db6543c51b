package app.domain.model

import kotlinx.serialization.Serializable

/**
 * One verse with its words and the translations merged into it.
 */
@Serializable
data class Verse(
    val id: Int,
    val verseKey: String,
    val verseNumber: Int,
    val textUthmani: String,
    val words: List<Word> = emptyList(),
    val translations: List<Translation> = emptyList(),
    val pageNumber: Int? = null
)
