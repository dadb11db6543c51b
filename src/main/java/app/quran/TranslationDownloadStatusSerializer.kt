/*
 * Per-translation download record stored as JSON in DataStore. getProgress divides the recorded
 * surahs by totalSurahs, so 57 of 114 gives 0.5.
 */
package app.quran

import kotlinx.serialization.Serializable

@Serializable
data class TranslationDownloadStatus(
    val translationId: Int,
    val downloadedSurahs: Set<Int> = emptySet(),  // Track which surahs are downloaded
    val totalSurahs: Int = 114,
    val lastUpdated: Long = 0,
    val isComplete: Boolean = false
) {
    fun getProgress(): Float {
        return downloadedSurahs.size.toFloat() / totalSurahs
    }

    fun isSurahDownloaded(surahNumber: Int): Boolean {
        return downloadedSurahs.contains(surahNumber)
    }
}
