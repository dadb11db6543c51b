/*
 * Fetches translations with the "en" argument and maps each to a TranslationResource; any
 * exception is logged and yields an empty list, so callers see a failure as no translations.
 */
package app.data.repository

import android.util.Log
import app.domain.model.TranslatedName
import app.domain.model.TranslationResource

suspend fun QuranRepository.fetchTranslations(): List<TranslationResource> = try {
    Log.d("QuranRepository", "Fetching translations from API...")
    val response = quranApi.getTranslations("en")
    Log.d("QuranRepository", "Got ${response.translations.size} translations")
    response.translations.map {
        // A null author or slug becomes an empty string, and a missing translated name falls back
        // to the entry's own language and name.
        TranslationResource(
            id = it.id,
            name = it.name,
            authorName = it.authorName ?: "",
            slug = it.slug ?: "",
            languageName = it.languageName,
            translatedName = it.translatedName?.let { tn -> TranslatedName(tn.languageName, tn.name) }
                ?: TranslatedName(it.languageName, it.name)
        )
    }
} catch (e: Exception) {
    Log.e("QuranRepository", "Failed to fetch translations: ${e.message}", e)
    emptyList()
}
