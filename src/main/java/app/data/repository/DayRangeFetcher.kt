/*
 * Callable wrapper that forwards a surah and verse number to the translation download manager's
 * downloadSurah.
 */
package app.data.repository

class DayRangeFetcher(private val service: QuranRepository) {

    suspend operator fun invoke(
        surahNumber: Int,
        verseNumber: Int
    ): Result<List<String>> = service.translationDownloadManager.downloadSurah(surahNumber, verseNumber)
}
