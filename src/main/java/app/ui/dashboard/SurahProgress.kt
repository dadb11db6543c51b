/*
 * Holds one surah's reading progress. The percentage is stored as passed, not computed from the
 * verse counts.
 */
package app.ui.dashboard

data class SurahProgress(
    val id: Int,
    val name: String,
    val versesRead: Int,
    val totalVerses: Int,
    val percentage: Float
)
