package app.data.repository

/** Sizes of the app's cache folder in bytes, and when it was last cleared (null: never). */
data class CacheStats(
    val totalSize: Long,
    val imageCacheSize: Long,
    val dataCacheSize: Long,
    val lastClearedAt: Long?
) {
    /** The same values under the names the offline-data screen reads. */
    val totalSizeBytes: Long get() = totalSize
    val lastClearedTimestamp: Long? get() = lastClearedAt
}
