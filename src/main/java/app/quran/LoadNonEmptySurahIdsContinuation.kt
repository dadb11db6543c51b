/*
 * Reads the JSON status map under TRANSLATION_STATUS_KEY and returns the translationId of every
 * entry with at least one downloaded surah, so partly downloaded translations count. A missing key
 * or undecodable text yields an empty set.
 */
package app.quran

import app.quran.TranslationDownloadManager.Companion.TRANSLATION_STATUS_KEY
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal suspend fun TranslationDownloadManager.loadNonEmptySurahIds(): Set<Int> {
    val preferences = dataStore.data.first()
    val statusStr = preferences[TRANSLATION_STATUS_KEY] ?: return emptySet()
    return try {
        json.decodeFromString(
            MapSerializer(String.serializer(), TranslationDownloadStatus.serializer()),
            statusStr
        ).values.filter { it.downloadedSurahs.isNotEmpty() }.map { it.translationId }.toSet()
    } catch (e: Exception) {
        emptySet()
    }
}
