/*
 * Fetches reciters with the "en" argument and maps each to a Reciter; any exception becomes
 * Result.failure.
 */
package app.data.repository

import app.domain.model.Reciter
import app.domain.model.TranslatedName

suspend fun QuranRepository.fetchRecitations(): Result<List<Reciter>> = try {
    val response = quranApi.getReciters("en")
    Result.success(response.recitations.map {
        // A missing translated name stays null here.
        Reciter(it.id, it.reciterName, it.style, it.translatedName?.let { tn -> TranslatedName(tn.languageName, tn.name) })
    })
} catch (e: Exception) {
    Result.failure(e)
}
