/*
 * Resets Quran reading state inside an open DataStore edit. Progress is set to the empty progress
 * value, encoded as JSON. The pages-read entry becomes an encoded empty set, and the last mushaf
 * page key is dropped.
 */
package app.data.repository

import androidx.datastore.preferences.core.MutablePreferences
import app.domain.model.QuranReadingProgress
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Writes empty reading progress and an empty pages-read set, and removes the
 * last mushaf page.
 */
internal class PreferenceWriteJob(private val repository: QuranRepository) {

    /**
     * Only changes the given prefs; the surrounding DataStore edit block persists them.
     */
    fun run(prefs: MutablePreferences) {
        val empty = QuranRepository.emptyProgress()
        prefs[QuranRepository.readingProgressKey] = repository.json.encodeToString(
            QuranReadingProgress.serializer(),
            empty,
        )
        prefs[QuranRepository.pagesReadKey] = repository.json.encodeToString(
            SetSerializer(Int.serializer()),
            emptySet<Int>(),
        )
        // Removed rather than overwritten, so later reads find the key absent.
        prefs.remove(QuranRepository.lastMushafPageKey)
    }
}
