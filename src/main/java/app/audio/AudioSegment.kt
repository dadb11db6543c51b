package app.audio

/**
 * One ayah's span in a surah recitation, in milliseconds from the start of the surah's audio, with
 * its word timings. The reader code names the same values under several names (ayah, verseNumber;
 * from, startMs, startTime; to, endTime; progress).
 */
data class AudioSegment(
    val surahNumber: Int,
    val ayahNumber: Int,
    val durationMs: Long,
    val timestampFrom: Long,
    val timestampTo: Long,
    val segments: List<SurahProgress>,
) {
    val ayah: Int get() = ayahNumber
    val verseNumber: Int get() = ayahNumber
    val from: Long get() = timestampFrom
    val startMs: Long get() = timestampFrom
    val startTime: Long get() = timestampFrom
    val to: Long get() = timestampTo
    val endTime: Long get() = timestampTo
    val progress: List<SurahProgress> get() = segments
}

/** One word's timing inside an ayah, relative to the ayah's start, as stored "[word, from, to]". */
data class SurahProgress(
    val ayahNumber: Int,
    val fromMs: Long,
    val toMs: Long,
) {
    val wordIndex: Int get() = ayahNumber
    val start: Long get() = fromMs
    val end: Long get() = toMs
}

/** What the player does when a surah's audio ends. */
enum class QuranRepeatMode { OFF, SINGLE, SURAH }

/** A reciter whose whole-surah files lie under audioBaseUrl as "<surah>.mp3". */
data class ReciterInfo(
    val id: String,
    val name: String,
    val country: String,
    val audioBaseUrl: String,
)
