/*
 * Fetches one surah for a translation ahead of other work. If the stored status already lists it,
 * success comes back at once. Otherwise the surah joins pendingDownloads and performSurahDownload
 * runs while priorityMutex is held, so callers sharing that mutex download one at a time.
 */
package app.quran

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun TranslationDownloadManager.downloadPrioritySurah(
    chapterNumber: Int,
    translationId: Int
): Result<Unit> {
    Log.d("TranslationDownloadMgr", "Priority download requested for surah $chapterNumber, translation $translationId")

    // Check if already downloaded
    val alreadyDownloaded = withContext(Dispatchers.IO) {
        getDownloadStatus(translationId)?.downloadedSurahs?.contains(chapterNumber) == true
    }

    if (alreadyDownloaded) {
        Log.d("TranslationDownloadMgr", "Surah $chapterNumber already available")
        return Result.success(Unit)
    }

    // Add to priority queue
    pendingDownloads.add(chapterNumber)

    // Acquire lock and download
    return priorityMutex.withLock {
        performSurahDownload(chapterNumber, translationId)
    }
}
