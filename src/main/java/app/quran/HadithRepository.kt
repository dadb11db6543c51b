/*
 * Reads the bundled hadith JSON asset on the IO dispatcher, decodes it with the injected Json and
 * keeps the list in memory, so later calls skip the file. loadHadiths is another name for load,
 * and loadDuas hands this repository to DuaLoader.
 */
package app.quran

import android.content.Context
import app.domain.model.HadithsData
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class HadithRepository(val appContext: Context, val json: Json) {
    // The duas' cache, filled by DuaLoader.
    var loadedHadiths: List<app.domain.model.Dua>? = null
    /**
     * Set only after a successful decode. A failed read leaves it null, so the next load() call
     * tries the asset again.
     */
    private var cachedHadiths: List<app.domain.model.Hadith>? = null

    suspend fun load(): List<app.domain.model.Hadith> = withContext(Dispatchers.IO) {
        cachedHadiths?.let { return@withContext it }

        try {
            val inputStream: InputStream = appContext.assets.open("data/hadiths.json")

            val content = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                .use { reader -> reader.readText() }

            val hadithsData = json.decodeFromString(HadithsData.serializer(), content)
            val hadiths = hadithsData.hadiths
            cachedHadiths = hadiths
            hadiths
        } catch (e: Exception) {
            // A missing asset or bad JSON yields an empty list, and that list is not cached.
            emptyList()
        }
    }

    // The dashboard's names: the duas come through DuaLoader, the hadiths through load().
    suspend fun loadDuas(): List<app.domain.model.Dua> = withContext(Dispatchers.IO) { DuaLoader(this@HadithRepository).loadDuas() }

    suspend fun loadHadiths(): List<app.domain.model.Hadith> = load()
}
