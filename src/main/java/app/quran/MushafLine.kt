package app.quran

/**
 * Data class representing a line from the QPC mushaf database
 */
data class MushafLine(
    val pageNumber: Int,
    val lineNumber: Int,
    val lineType: String,
    val isCentered: Boolean,
    val firstWordId: Int?,
    val lastWordId: Int?,
    val surahNumber: Int?,
    val verseNumber: Int?
)
