package app.quran

/**
 * True only when the translation's stored status lists surahNumber as downloaded.
 */
internal suspend fun TranslationDownloadManager.isTranslationDownloaded(translationId: Int, surahNumber: Int): Boolean {
    val status = getDownloadStatus(translationId)
    return status?.downloadedSurahs?.contains(surahNumber) == true
}
