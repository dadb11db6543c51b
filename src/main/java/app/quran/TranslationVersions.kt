package app.quran

import app.data.query.StatementHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A translation on offer, as the web service lists it. */
typealias TranslationVersion = dto.TranslationVersionDto

/** The version of a downloaded translation, kept beside its verses. */
data class TranslationVersionEntity(
    val translationId: Int,
    val languageName: String,
    val authorName: String?,
    val slug: String?,
    val lastUpdated: Long,
    val downloadVersion: Int
)

/** Reports a translation download as it goes; a lambda takes the status. */
fun interface DownloadProgressReporter {
    fun onProgress(done: Int, total: Int) {}
    fun onStatusUpdate(status: DownloadStatus)
}

/** Stores translation versions in their own table, one row per translation. */
suspend fun StatementHolder.insertTranslationVersions(versions: List<TranslationVersionEntity>) = withContext(Dispatchers.IO) {
    val db = database.openHelper.writableDatabase
    db.execSQL(
        "CREATE TABLE IF NOT EXISTS translation_versions (translation_id INTEGER PRIMARY KEY NOT NULL, " +
            "language_name TEXT NOT NULL, author_name TEXT, slug TEXT, last_updated INTEGER NOT NULL, download_version INTEGER NOT NULL)"
    )
    for (v in versions) {
        db.execSQL(
            "INSERT OR REPLACE INTO translation_versions VALUES (?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(v.translationId, v.languageName, v.authorName, v.slug, v.lastUpdated, v.downloadVersion)
        )
    }
}
