/*
 * Holds a snapshot of one translation download's progress and phase, with an optional error
 * message.
 */
package app.quran

import kotlinx.serialization.Serializable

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
     * Returns a copy in the ERROR phase and not downloading, even when the error passed in is
     * null.
     */
    fun withError(error: String?): DownloadProgress {
        return copy(error = error, phase = DownloadStatus.ERROR, isDownloading = false)
    }
}
