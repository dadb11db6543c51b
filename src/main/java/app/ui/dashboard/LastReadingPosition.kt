package app.ui.dashboard

import kotlinx.coroutines.flow.first

// Where the reader stopped last: StateCollector builds it from the reading progress, the
// dashboard's continue-reading card opens the reader at surah and verse.
data class LastReadingPosition(
    val timestamp: Long,
    val surahName: String,
    val surah: Int,
    val verse: Int,
    val surahNameArabic: String
)

// The reader's current session as the continue-reading card shows it; null until a surah, verse
// and time are saved. The surah names come from the surah list, as StateCollector's kind 0 reads them.
suspend fun app.data.repository.QuranRepository.getLastReadingPosition(): LastReadingPosition? {
    val current = progressFlow.first().currentSession
    val surah = current.surah ?: return null
    val verse = current.verse ?: return null
    val timestamp = current.timestamp ?: return null
    val chapter = fetchSurahs().getOrNull()?.firstOrNull { it.id == surah }
    return LastReadingPosition(timestamp, chapter?.nameSimple ?: "Surah $surah", surah, verse, chapter?.nameArabic ?: "")
}
