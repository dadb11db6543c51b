package app.data.repository

/**
 * The storage summary of the offline-data screen: total bytes on the device and the counts its stats
 * card shows (nothing in the app counts plays or shares, so those stay 0), with the downloaded
 * translations, the bundled reciter databases and the cache that make it up.
 */
data class ReciterSummary(
    val totalSize: Long,
    val plays: Long,
    val downloads: Long,
    val shares: Long,
    val downloadedTranslations: List<DownloadedTranslation> = emptyList(),
    val downloadedReciters: List<ReciterDatabase> = emptyList(),
    val totalCacheSizeBytes: Long = 0L,
    val lastCacheClearedAt: Long? = null,
)
