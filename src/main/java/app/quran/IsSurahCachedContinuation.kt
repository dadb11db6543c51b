package app.quran

/**
 * True only when the status looked up by chapterNumber is complete.
 */
suspend fun TranslationDownloadManager.isSurahCached(chapterNumber: Int): Boolean {
    val status = getDownloadStatus(chapterNumber)
    return status?.isComplete == true
}
