/*
 * Returns a map from verse key to translation text for one surah and translation. It prefers rows
 * cached in the Room translations table and falls back to the remote API. A non-numeric
 * translation id returns an empty map at once. Failures from either source are logged and not
 * thrown, so if both fail the caller gets an empty map.
 */
package app.data.repository

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.braverix.app.data.local.entity.TranslationEntity
import app.data.query.QueryCallable

class FetchSurahTranslationsContinuation(private val surahNumber: Int,
                                     private val translationId: String, private val repository: QuranRepository) {

    suspend operator fun invoke(): Map<String, String> {
        val translations = mutableMapOf<String, String>()

        // The id is bound to the database query as a number. "131" becomes 131, while a
        // non-numeric id skips both the cache and the API.
        val id = translationId.toIntOrNull() ?: return translations

        try {
            // Verse keys are stored as "<surah>:<ayah>", so the surah is matched as a key prefix
            val dao = repository.quranDao
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM translations WHERE translation_id = ? AND verse_key LIKE ? || ':%' ORDER BY verse_key ASC",
                2
            )
            query.bindLong(1, id.toLong())
            // SQLite concatenates the bound surah with ':%'. Surah 2 gives the pattern "2:%",
            // which matches "2:5" but not "12:5", because LIKE is anchored at the start.
            query.bindLong(2, surahNumber.toLong())
            val cancellationSignal = CancellationSignal()
            // Runs the query through Room with a cancellation signal, outside a transaction, and
            // casts the rows to TranslationEntity.
            @Suppress("UNCHECKED_CAST")
            val cached = CoroutinesRoom.execute(dao.database, false, cancellationSignal, QueryCallable(dao, query, 0)) as List<TranslationEntity>
            // An empty cache falls through to the API rather than returning an empty map. Cached
            // rows with a null verse key are skipped.
            if (cached.isNotEmpty()) {
                cached.forEach { entity ->
                    entity.verseKey?.let { vKey ->
                        translations[vKey] = entity.text
                    }
                }
                Log.d("QuranRepository", "Loaded ${cached.size} translations from cache for surah $surahNumber")
                return translations
            }
        } catch (e: Exception) {
            Log.e("QuranRepository", "Error reading cached translations", e)
        }

        try {
            // Only the first translation of each verse is kept; verses with no translations are
            // left out of the map.
            val response = repository.quranApi.getVersesWithTranslation(surahNumber, translationId)

            response.verses.forEach { verse ->
                verse.translations?.firstOrNull()?.let { translation ->
                    translations[verse.verseKey] = translation.text
                }
            }

            Log.d("QuranRepository", "Loaded ${translations.size} translations from API for surah $surahNumber")
            return translations
        } catch (e: Exception) {
            Log.w("QuranRepository", "Failed to fetch translations from API (offline?)", e)
        }

        // Reached only when the API call failed. The map holds whatever was added before the
        // failure.
        return translations
    }
}
