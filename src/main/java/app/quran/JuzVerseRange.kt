package app.quran

/**
 * Represents a Juz's verse range.
 * Each Juz contains a range from start verse to end verse.
 *
 * @param start The first verse of the Juz
 * @param end The last verse of the Juz
 */
data class JuzVerseRange(
    val start: VerseReference,
    val end: VerseReference
)
