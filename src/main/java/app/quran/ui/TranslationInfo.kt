package app.quran.ui

/**
 * Translation Info (from Quran.com)
 */
data class TranslationInfo(
    val id: String,
    val name: String,
    val author: String,
    val language: String,
    val source: String = "Quran.com",
    val isAvailableOffline: Boolean = false
)
