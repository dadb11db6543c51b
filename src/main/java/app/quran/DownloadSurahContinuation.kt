/*
 * Downloads one surah's translation, charges the response to the daily budget kept in dataStore,
 * saves the verses to the database and records the surah as done. The budget is checked only
 * before the fetch.
 */
package app.quran

import android.util.Log
import androidx.datastore.preferences.core.edit
import com.braverix.app.data.local.entity.TranslationEntity

internal suspend fun TranslationDownloadManager.downloadSurah(
    chapterNumber: Int,
    translationId: Int
): Result<Unit> {
    // Check budget before downloading
    if (!isWithinDailyBudget()) {
        Log.e("TranslationDownloadMgr", "Download blocked: daily budget exceeded")
        return Result.failure(Exception("Daily download budget exceeded"))
    }

    return try {
        // Fetch surah from API
        val response = quranApi.fetchChapterTranslation(chapterNumber, translationId.toString())
        // Usage is the character length of the response's string form, and it is recorded before
        // saving, so a later database failure still counts against the budget.
        val responseSize = response.toString().length.toLong()

        // Increment counters
        dataStore.edit { preferences ->
            preferences[TranslationDownloadManager.DOWNLOAD_BUDGET_USED_KEY] = (preferences[TranslationDownloadManager.DOWNLOAD_BUDGET_USED_KEY] ?: 0L) + responseSize
        }

        // Save to database
        val translations = response.verses.mapNotNull { verse ->
            verse.translations?.firstOrNull()?.let { translation ->
                TranslationEntity(
                    verseId = verse.id,
                    verseKey = verse.verseKey,
                    translationId = translationId,
                    text = translation.text,
                    language = translation.languageName ?: "en",
                    resourceName = translation.resourceName
                )
            }
        }

        // Only each verse's first translation is kept, verses without one are dropped, and a
        // missing language becomes "en"; updateSurahStatus runs even when the list is empty.
        if (translations.isNotEmpty()) {
            quranDao.insertTranslations(translations)
        }

        // Update download record
        updateSurahStatus(chapterNumber, translationId)

        Result.success(Unit)
    } catch (e: Exception) {
        Log.e("TranslationDownloadMgr", "Error downloading surah $chapterNumber", e)
        Result.failure(e)
    }
}
