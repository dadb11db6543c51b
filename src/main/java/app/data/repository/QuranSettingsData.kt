package app.data.repository

/**
 * Quran settings data
 */
data class QuranSettingsData(
    val displayMode: String,
    val selectedLanguage: String,
    val showTransliteration: Boolean,
    val fontSize: String,
    val isMemorizationMode: Boolean,
    val selectedReciter: String,
    val selectedTranslation: String
)
