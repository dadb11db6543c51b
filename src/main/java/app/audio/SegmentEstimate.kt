package app.audio

/** Number of ayahs in each surah, surah 1 first. */
private val AYAH_COUNTS = intArrayOf(
    7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
    112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
    54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
    14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42,
    29, 19, 36, 25, 22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11,
    11, 8, 3, 9, 5, 4, 7, 3, 6, 3, 5, 4, 5, 6,
)

/** Average time a reciter takes for one ayah, used where no timing database is bundled. */
private const val ESTIMATED_AYAH_MS = 10_000L

/**
 * Ayah segments of equal length for a surah whose reciter has no timing database, back to back
 * from the start of the audio; no word timings. An unknown surah number gives no segments.
 */
internal fun estimateSegments(surah: Int, reciterId: String): List<AudioSegment> {
    val count = AYAH_COUNTS.getOrNull(surah - 1) ?: return emptyList()
    return (1..count).map { ayah ->
        val from = (ayah - 1) * ESTIMATED_AYAH_MS
        AudioSegment(surah, ayah, ESTIMATED_AYAH_MS, from, from + ESTIMATED_AYAH_MS, emptyList())
    }
}
