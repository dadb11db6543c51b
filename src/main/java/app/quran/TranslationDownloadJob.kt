/*
 * Fills in the missing surahs of one translation in the background, walking surahs 1 to 114 in
 * order and publishing progress through the manager's shared currentTranslationState. A surah is
 * skipped if it is the priority surah, if it waits in pendingDownloads (then removed and counted),
 * or if the DAO already holds its ayahs; otherwise downloadSurahs fetches it. After the loop the
 * state becomes COMPLETE and restoreDownloadedSurahs is called. Any exception thrown marks the
 * last published progress with its message.
 */
package app.quran

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Downloads the surahs of a translation that are still missing, one after another, in the background.
 */
internal class TranslationDownloadJob(
    private val repository: TranslationDownloadManager,
    private val translationId: Int,
    private val prioritySurah: Int?
) {
    /**
     * Reference to the manager's shared progress holder; each assignment to its value replaces the
     * published state.
     */
    private val progress = repository.currentTranslationState
    private val total = 114

    suspend fun run() {
        try {

            // Check what's already downloaded
            val currentStatus = repository.getDownloadStatus(translationId)
            // A null status starts from an empty set. The mutable copy lets the priority surah be
            // added without touching the stored status.
            val downloadedSurahs = currentStatus?.downloadedSurahs?.toMutableSet() ?: mutableSetOf()

            // The priority surah, when there is one, counts as present, so this job never fetches it.
            this.prioritySurah?.let { downloadedSurahs.add(it) }

            // Get missing surahs
            val missingSurahs = (1..total).filter { it !in downloadedSurahs }

            if (missingSurahs.isEmpty()) {
                Log.d("TranslationDownloadMgr", "All surahs already downloaded for translation $translationId")
                return
            }

            Log.d("TranslationDownloadMgr", "Starting background download for ${missingSurahs.size} surahs")

            // Download remaining surahs sequentially
            var completed = downloadedSurahs.size

            val queue = repository.pendingDownloads

            // The count of completed surahs starts from the recorded surahs plus the priority one.
            // For example, 10 recorded and a priority surah not among them give 11, so the first
            // progress reads 11/114.
            for (surahId in missingSurahs) {
                if (queue.contains(surahId)) {
                    Log.d("TranslationDownloadMgr", "Skipping surah $surahId (downloaded via priority)")

                    // A queued surah is counted as complete and dropped from the queue, so the
                    // loop does not fetch it again.
                    queue.remove(surahId)

                    completed++

                    continue
                }

                // A surah counts as present only when both ranges report rows: ayahs 1 to 7, and
                // ayahs 8 up to the first value of getSurahAyahAndPage. The queries run on the IO
                // dispatcher.
                val alreadyExists: Boolean = withContext(Dispatchers.IO) {
                    repository.ayahsDao.checkSurahExists(surahId, this@TranslationDownloadJob.translationId, 1, 7) > 0 &&
                            repository.ayahsDao.checkSurahExists(surahId, this@TranslationDownloadJob.translationId, 8, getSurahAyahAndPage(surahId).first) > 0
                }

                if (alreadyExists) {
                    completed++
                    continue
                }

                // Progress is taken before this surah is fetched. With 50 done it reads 50/114,
                // about 0.44.
                progress.value = DownloadProgress(
                    translationId = this.translationId,
                    currentSurah = surahId,
                    totalSurahs = this@TranslationDownloadJob.total,
                    progress = completed.toFloat() / this@TranslationDownloadJob.total,
                    status = DownloadStatus.DOWNLOADING,
                    isBackground = true
                )

                // A failed surah is logged and skipped without counting, and the loop goes on.
                // downloadSurahs takes the download lock itself.
                repository.downloadSurahs(surahId, this.translationId).onFailure {
                    Log.w("TranslationDownloadMgr", "Failed to download surah $surahId, continuing...")
                }.onSuccess {
                    completed++
                }
            }

            // This is set regardless of how many downloads failed in the loop, and it clears the
            // background flag.
            progress.value = DownloadProgress(
                translationId = translationId,
                currentSurah = this.total,
                totalSurahs = this.total,
                progress = 1.0f,
                status = DownloadStatus.COMPLETE,
                isBackground = false
            )

            // Reached only when the loop finishes without throwing.
            repository.restoreDownloadedSurahs()

            Log.d("TranslationDownloadMgr", "Background download complete for translation $translationId")

        } catch (e: Exception) {
            Log.e("TranslationDownloadMgr", "Background download error", e)
            // If nothing has been published yet, the value stays null, since withError is applied
            // only to a non-null value.
            progress.value = progress.value?.withError(e.message)
        }
    }

}
