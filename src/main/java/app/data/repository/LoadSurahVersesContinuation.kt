/*
 * Loads a surah's verses and attaches one translation to each verse that has text for it,
 * returning the list wrapped in a Result. Base verses come from VerseListLoader on the IO
 * dispatcher. Translations come from FetchSurahTranslationsContinuation and are matched to verses
 * by verse key.
 */
package app.data.repository

import app.domain.model.Translation
import app.domain.model.Verse
import app.quran.VerseListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSurahVersesContinuation(private val repository: QuranRepository, private val surahNumber: Int, private val translationId: String) {
    suspend operator fun invoke(): Result<List<Verse>> {
        return try {
            val loader = repository.quranDataLoader
            val baseVerses = withContext(Dispatchers.IO) {
                VerseListLoader(loader, surahNumber, null).invoke()
            }

            // An empty verse list is reported as a failure instead of an empty success.
            if (baseVerses.isEmpty()) {
                return Result.failure(Exception("No verses found for surah $surahNumber"))
            }

            // Translations are optional: a failed lookup leaves the verses untranslated
            val translations = try {
                withContext(Dispatchers.IO) {
                    FetchSurahTranslationsContinuation(surahNumber, translationId, repository).invoke()
                }
            } catch (e: Exception) {
                emptyMap()
            }

            // A verse with a matching key gets its translations replaced by a single Translation.
            // Other verses are returned unchanged.
            val mergedVerses = baseVerses.map { verse ->
                val translationText = translations[verse.verseKey]
                if (translationText != null) {
                    // A non-numeric translation id falls back to 131 for both ids, while
                    // languageName and resourceName are fixed values.
                    verse.copy(
                        translations = listOf(
                            Translation(
                                resourceId = translationId.toIntOrNull() ?: 131,
                                languageName = "english",
                                text = translationText,
                                resourceName = "Translation",
                                id = translationId.toIntOrNull() ?: 131
                            )
                        )
                    )
                } else {
                    verse
                }
            }

            Result.success(mergedVerses)
        } catch (e: Exception) {
            // Any exception from loading the base verses or building the merged list is printed
            // and returned as a failure rather than thrown.
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
