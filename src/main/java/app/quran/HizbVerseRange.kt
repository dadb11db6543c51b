package app.quran

/**
 * Represents a Hizb's verse range.
 *
 * @param start The first verse of the Hizb
 * @param end The last verse of the Hizb
 */
data class HizbVerseRange(
    val start: AyahReference,
    val end: AyahReference
)
