package app.quran

/** Where a translation download stands, as DownloadProgress and the download reporter carry it. */
enum class DownloadStatus { Idle, DOWNLOADING, COMPLETE, ERROR }
