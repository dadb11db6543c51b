/*
 * One surah's audio URL and duration in seconds, as built by loadSegmentsForSurah.
 */
package app.audio

data class SurahAudioInfo(
    val surahNumber: Int,
    val audioUrl: String,
    val duration: Int,
)
