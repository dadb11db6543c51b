package app.data.repository

/** Bytes the app keeps on the phone: downloaded translations, reciter databases, cache, and their sum. */
data class ReciterSummary(
    val translationCacheBytes: Long,
    val reciterDatabaseBytes: Long,
    val cacheBytes: Long,
    val totalBytes: Long
)
