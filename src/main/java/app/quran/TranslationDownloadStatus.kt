package app.quran

import kotlinx.serialization.Serializable

/**
 * Status of translation download for a specific translation
 */
@Serializable
data class TranslationDownloadStatus(
    val translationId: Int,
    val downloadedSurahs: Set<Int> = emptySet(),
    val totalSurahs: Int = 114,
    val lastUpdated: Long = 0L,
    val isComplete: Boolean = false
)

/**
 * Download progress for real-time updates
 */
data class DownloadProgress(
    val translationId: Int,
    val currentSurah: Int,
    val totalSurahs: Int,
    val progress: Float,
    val phase: DownloadStatus,
    val isDownloading: Boolean,
    val error: String? = null
) {
    /**
     * Always marks the progress as a failed, stopped download, even when error is null; every
     * other field keeps its value.
     */
    fun withError(error: String?): DownloadProgress {
        return copy(error = error, phase = DownloadStatus.ERROR, isDownloading = false)
    }
}
