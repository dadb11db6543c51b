/*
 * Bundles one surah's audio URL, reciter, per-ayah segments and duration.
 */
package app.audio

data class SurahAudioData(
    val surah: Int,
    val reciterId: String,
    val reciterName: String,
    val audioUrl: String,
    val segments: List<AudioSegment>,
    val duration: Long,
)
