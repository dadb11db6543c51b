/*
 * Fetches, one at a time through downloadSurah, every surah from 1 to 114 that the translation's
 * stored status lacks, and publishes progress to currentTranslationState and onProgress. A failed
 * surah does not stop the loop; the first error is kept and returned after all missing surahs have
 * been tried, and loadDownloadedSurahIds runs on both the error and the success path.
 */
package app.quran

internal suspend fun TranslationDownloadManager.downloadMissingVerses(
    translationId: Int,
    onProgress: (Float) -> Unit
): Result<Unit> {
    return try {
        val status = getDownloadStatus(translationId)
        val downloadedSurahs = status?.downloadedSurahs ?: emptySet()
        // Number of surahs in the Quran
        val totalSurahs = 114
        val missingSurahs = (1..totalSurahs).filter { it !in downloadedSurahs }

        // When nothing is missing, it returns without touching currentTranslationState.
        if (missingSurahs.isEmpty()) {
            return Result.success(Unit)
        }

        // Progress counts surahs already held: with 100 present and 14 missing, the first state
        // shows 100/114, about 0.877, and only successes advance it.
        var currentCount = downloadedSurahs.size
        var firstFailure: Throwable? = null

        missingSurahs.forEach { surahNumber ->
            currentTranslationState.value = DownloadProgress(
                translationId = translationId,
                currentSurah = surahNumber,
                totalSurahs = totalSurahs,
                progress = currentCount.toFloat() / totalSurahs,
                status = DownloadStatus.DOWNLOADING,
                isPriorityDownload = true
            )
            downloadSurah(surahNumber, translationId).onSuccess {
                currentCount++
                onProgress(currentCount.toFloat() / totalSurahs)
            }.onFailure {
                if (firstFailure == null) firstFailure = it
            }
        }

        firstFailure?.let { error ->
            currentTranslationState.value = currentTranslationState.value?.withError(error.message)
            loadDownloadedSurahIds()
            return Result.failure(error)
        }

        currentTranslationState.value = DownloadProgress(
            translationId = translationId,
            currentSurah = totalSurahs,
            totalSurahs = totalSurahs,
            progress = 1f,
            status = DownloadStatus.COMPLETE,
            isPriorityDownload = false
        )
        loadDownloadedSurahIds()
        Result.success(Unit)
    } catch (e: Exception) {
        currentTranslationState.value = currentTranslationState.value?.withError(e.message)
        Result.failure(e)
    }
}
