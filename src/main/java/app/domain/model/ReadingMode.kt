package app.domain.model

/**
 * Reading mode for Quran display
 */
enum class ReadingMode(val value: String) {
    WITH_TRANSLATION("with-translation"),
    
    ARABIC_ONLY("arabic-only"),
    
    TRANSLATION_ONLY("translation-only"),
    
    MUSHAF("mushaf");
    
    companion object {
        /**
         * Unknown values fall back to [WITH_TRANSLATION].
         */
        fun fromValue(value: String): ReadingMode {
            // Matching is exact and case-sensitive, so "Mushaf" or "MUSHAF" also falls back.
            return entries.find { it.value == value } ?: WITH_TRANSLATION
        }
    }
}
