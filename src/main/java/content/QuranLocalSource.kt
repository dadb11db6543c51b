package content

import android.content.Context
import app.domain.model.Verse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The verses of each surah, with a translation, as the phone keeps them after the first load:
 * one JSON file per surah and translation under files/quran.
 */
class QuranLocalSource(private val context: Context, private val json: Json) {
    /** A null translation takes any kept copy of the surah. */
    private fun file(surah: Int, translationCode: String?) = File(context.filesDir, "quran").let { dir ->
        translationCode?.let { File(dir, "${surah}_$it.json") } ?: dir.listFiles { f -> f.name.startsWith("${surah}_") }?.firstOrNull() ?: File(dir, "${surah}_")
    }

    /** The kept verses, or null when this surah and translation were never loaded. */
    suspend fun getPageText(surah: Int, translationCode: String?): List<Verse>? = withContext(Dispatchers.IO) {
        file(surah, translationCode).takeIf { it.exists() }?.let { json.decodeFromString(ListSerializer(Verse.serializer()), it.readText()) }
    }

    suspend fun savePageText(surah: Int, translationCode: String, verses: List<Verse>) = withContext(Dispatchers.IO) {
        file(surah, translationCode).apply { parentFile?.mkdirs() }.writeText(json.encodeToString(ListSerializer(Verse.serializer()), verses))
    }
}
