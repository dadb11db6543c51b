/*
 * Reads duas from the bundled data/duas.json asset and caches the decoded list on the repository's
 * loadedHadiths field, so later calls return the cache. A missing asset or bad JSON yields an
 * empty list.
 */
package app.quran

import app.domain.model.Dua
import app.domain.model.DuasData
import kotlinx.serialization.decodeFromString

class DuaLoader(val holder: HadithRepository) {
    suspend fun loadDuas(): List<Dua> {
        // Failures are never cached, so each later call tries the read again.
        holder.loadedHadiths?.let { return it }

        val jsonString = try {
            holder.appContext.assets
                .open("data/duas.json")
                .bufferedReader()
                .use { it.readText() }
        } catch (e: Exception) {
            return emptyList()
        }

        return try {
            val data = holder.json.decodeFromString<DuasData>(jsonString)
            holder.loadedHadiths = data.duas
            data.duas
        } catch (e: Exception) {
            emptyList()
        }
    }
}
