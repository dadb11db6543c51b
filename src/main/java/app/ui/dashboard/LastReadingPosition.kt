package app.ui.dashboard

// Where the reader stopped last: StateCollector builds it from the reading progress, the
// dashboard's continue-reading card opens the reader at surah and verse.
data class LastReadingPosition(
    val timestamp: Long,
    val surahName: String,
    val surah: Int,
    val verse: Int,
    val surahNameArabic: String
)

