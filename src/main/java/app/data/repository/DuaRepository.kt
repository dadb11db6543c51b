/*
 * Loads the dua list from a bundled JSON asset on first use, caches it in memory, and answers
 * case-insensitive substring searches over it. Searches go through loadDuas, so the first search
 * triggers the load.
 */
package app.data.repository

import android.content.Context
import android.util.Log
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Repository for loading and searching Islamic duas from local JSON.
 */
/** Decodes the dua list; keys the model does not know are skipped. */
private val duaJson = Json { ignoreUnknownKeys = true }

class DuaRepository(private val appContext: Context) {

    /**
     * Null until the first loadDuas call, then the decoded list, or an empty list if loading
     * failed.
     */
    private var cachedDuas: List<DuaData>? = null

    fun loadDuas(): List<DuaData> {
        cachedDuas?.let { return it }

        val loaded = try {
            val jsonString = appContext.assets.open("dualist.json")
                .bufferedReader()
                .use { it.readText() }
            duaJson.decodeFromString(ListSerializer(DuaData.serializer()), jsonString)
        } catch (e: Exception) {
            Log.e("DuaRepository", "Failed to load duas", e)
            // Any read or decode error gives an empty list, which is cached like a success, so the
            // asset is not read again.
            emptyList()
        }

        cachedDuas = loaded
        return loaded
    }

    suspend fun searchDuas(query: String): List<DuaData> {
        if (query.isBlank()) {
            return emptyList()
        }

        // The query is matched as one substring, not split into words: "rain" matches "Dua for
        // rain", but "rain travel" matches only that exact phrase.
        val searchTerms = query.lowercase()
        return loadDuas().filter { dua ->
            dua.english.lowercase().contains(searchTerms) ||
                dua.context.lowercase().contains(searchTerms) ||
                dua.category.lowercase().contains(searchTerms) ||
                dua.transliteration?.lowercase()?.contains(searchTerms) == true ||
                dua.tags?.any { it.lowercase().contains(searchTerms) } == true
        }
    }
}
