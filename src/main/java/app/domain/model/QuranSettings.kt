/*
 * Holds one user's Quran reading, display and recitation preferences, along with memorization and
 * reading progress, as one immutable serializable value. Every property has a default, so an
 * encoded record that is missing fields still decodes, with the defaults filling the gaps.
 */
package app.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class QuranSettings(
    val fontSize: String = DEFAULT_FONT_SIZE,
    val mode: String = "reading",
    val displayMode: String = ReadingMode.WITH_TRANSLATION.value,
    val autoMushafForArabic: Boolean = true,
    val showTransliteration: Boolean = false,
    val selectedReciter: String = DEFAULT_RECITER_ID,
    val selectedLanguage: String = DEFAULT_LANGUAGE,
    val selectedTranslation: String =
        DEFAULT_TRANSLATION_ID,
    val isTajweedEnabled: Boolean = true,
    val autoScroll: Boolean = true,
    val repeatMode: String = "none",
    val playbackSpeed: Float = 1.0f,
    val memorization: Map<String, Boolean> = emptyMap(),
    val memorizationSettings: MemorizationSettings = MemorizationSettings(),
    val readingProgress: QuranReadingProgress = QuranReadingProgress(),
    val lastReadingSession: LastReadingSession? = null,
) {
    /**
     * These are compile-time constants, so other code can use the same defaults that these
     * properties start with.
     */
    companion object {
        const val DEFAULT_FONT_SIZE = "text-lg"
        const val DEFAULT_RECITER_ID = "mishari_alafasy"
        const val DEFAULT_LANGUAGE = "english"
        /**
         * The translation is identified by a string ID rather than a number.
         */
        const val DEFAULT_TRANSLATION_ID = "131"
    }
}
