package app.pager.ui

/**
 * Header data for a surah: English name, Arabic name, verse count.
 */
data class SurahHeaderInfo(
    val englishName: String,
    val arabicName: String,
    val versesCount: Int
)
