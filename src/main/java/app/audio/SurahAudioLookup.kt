/*
 * QuranAudioManager builds SurahAudioData for one surah and reciter on the IO dispatcher. It first
 * normalizes the reciter id against the built-in list and an alias map. When ReciterDatabaseHelper
 * has a database for that id and returns a record with segments, that data is used. Otherwise it
 * builds an address from the reciter's base URL and uses estimated segments. Any exception results
 * in null.
 */
package app.audio

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Manager for Quran audio playback.
 */
class QuranAudioManager(context: Context, private val database: ReciterDatabaseHelper) {

    /**
     * Consulted only when the requested id is not already one of the `reciters` ids.
     */
    private val reciterAliases = mapOf(
        "ahmadsaud" to "sudais",
        "minshawi" to "mahmoud_hussary"
    )

    /**
     * The first entry is the fallback reciter for name and URL when a normalized id matches none
     * of these.
     */
    val reciters = listOf(
        ReciterInfo("mishari_alafasy", "Mishari Rashid Alafasy", "Saudi Arabia", "https://server8.mp3quran.net/afs"),
        ReciterInfo("abdul_basit", "Abdul Basit Abdus Samad", "Egypt", "https://server7.mp3quran.net/basit"),
        ReciterInfo("mahmoud_hussary", "Mahmoud Khalil Al-Hussary", "Egypt", "https://server9.mp3quran.net/husr"),
        ReciterInfo("sudais", "Abdurrahman As-Sudais", "Saudi Arabia", "https://server11.mp3quran.net/sds"),
        ReciterInfo("saad_alghamdi", "Saad Al-Ghamdi", "Saudi Arabia", "https://server7.mp3quran.net/s_gmd"),
        ReciterInfo("maher_almuaiqly", "Maher Al Muaiqly", "Saudi Arabia", "https://server12.mp3quran.net/maher"),
        ReciterInfo("yasser_al_dosari", "Yasser Al-Dosari", "Saudi Arabia", "https://server11.mp3quran.net/yasser"),
        ReciterInfo("nasser_alqatami", "Nasser Al Qatami", "Saudi Arabia", "https://server6.mp3quran.net/qtm")
    )

    /**
     * Get surah audio from the reciter's database, or with estimated segments when there is none.
     */
    suspend fun getSurahAudio(surah: Int, reciterId: String): SurahAudioData? = withContext(Dispatchers.IO) {
        try {
            // Example: "ahmadsaud" is not listed, so it maps to "sudais". An unknown "xyz" stays
            // "xyz", and the line below then takes the first reciter's name and URL, while the
            // database check still uses "xyz".
            val normalizedReciterId = if (reciters.any { it.id == reciterId }) {
                reciterId
            } else {
                reciterAliases[reciterId] ?: reciterId
            }
            val localReciter = reciters.find { it.id == normalizedReciterId } ?: reciters.first()

            Log.d("QuranAudioManager", "getSurahAudio: surah=$surah, reciterId=$reciterId -> normalized=$normalizedReciterId, hasDatabase=${database.reciterDatabases.containsKey(normalizedReciterId)}")

            // Get audio URL and segments from database
            if (database.reciterDatabases.containsKey(normalizedReciterId)) {
                // Both lookups use the normalized id. If either the record is null or the segment
                // list is empty, control falls through to the estimated path.
                val surahVerse = database.loadSegmentsForSurah(surah, normalizedReciterId)
                val segments = database.getSurahSegments(surah, normalizedReciterId)

                Log.d("QuranAudioManager", "Database result: audioUrl=${surahVerse?.audioUrl}, segments=${segments.size}")

                // Duration is the end time of the last segment in list order, not a value read
                // from the audio file.
                if (surahVerse != null && segments.isNotEmpty()) {
                    // Calculate actual audio duration from last segment
                    val actualDuration = segments.lastOrNull()?.endTime ?: 0L

                    Log.d("QuranAudioManager", "Using database segments: first=${segments.firstOrNull()?.let { "ayah=${it.ayah} from=${it.startTime} to=${it.endTime}" }}")

                    // The result carries the caller's original `reciterId`, not the normalized
                    // one. The database's audio URL passes through `ServiceUrls.of` just as the
                    // fallback URL does.
                    return@withContext SurahAudioData(
                        surah = surah,
                        reciterId = reciterId,
                        reciterName = localReciter.name,
                        audioUrl = app.config.ServiceUrls.of(surahVerse.audioUrl),
                        segments = segments,
                        duration = actualDuration
                    )
                }
            }

            // Fallback to estimated segments if no database data
            Log.d("QuranAudioManager", "Falling back to estimated segments for reciterId=$reciterId")
            // The fallback address is the base URL plus "/<surah>.mp3", so surah 2 gives
            // ".../2.mp3".
            val audioUrl = app.config.ServiceUrls.of("${localReciter.audioBaseUrl}/$surah.mp3")
            // Estimation receives the raw `reciterId`, not the normalized id. An empty list gives
            // a duration of 0.
            val segments = estimateSegments(surah, reciterId)
            // Calculate actual duration from the last segment
            val duration = segments.lastOrNull()?.endTime ?: 0L

            SurahAudioData(surah, reciterId, localReciter.name, audioUrl, segments, duration)
        } catch (e: Exception) {
            // Failures from the database or from estimation reach the caller only as a null
            // result.
            e.printStackTrace()
            null
        }
    }
}
