package app.pager.ui

/**
 * Header data for a surah: verse count, English name, Arabic name.
 */
data class SurahHeaderInfo(
    val versesCount: Int,
    val englishName: String,
    val arabicName: String
)
