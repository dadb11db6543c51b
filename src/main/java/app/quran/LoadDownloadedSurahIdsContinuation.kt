/*
 * Reads the JSON status map stored under TRANSLATION_STATUS_KEY and returns the translationId of
 * every entry marked complete. A missing key and text that fails to decode both give an empty set.
 */
package app.quran

import app.quran.TranslationDownloadManager.Companion.TRANSLATION_STATUS_KEY
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal suspend fun TranslationDownloadManager.loadDownloadedSurahIds(): Set<Int> {
    val preferences = dataStore.data.first()
    val statusStr = preferences[TRANSLATION_STATUS_KEY] ?: return emptySet()
    return try {
        json.decodeFromString(
            MapSerializer(String.serializer(), TranslationDownloadStatus.serializer()),
            statusStr
        ).values.filter { it.isComplete }.map { it.translationId }.toSet()
    } catch (e: Exception) {
        emptySet()
    }
}
