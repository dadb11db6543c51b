/*
 * Gives each reciter's bundled SQLite database a lookup path: a reciter ID maps to an asset file
 * name, which is copied once into app storage, opened read-only and cached per ID. Both public
 * suspend functions share that path through getDatabase and then run their query on the IO
 * dispatcher, returning surah metadata as SurahAudioInfo or per-ayah rows as AudioSegment lists.
 * Timing data stored as bracketed text is split by hand into SurahProgress entries. A reciter ID
 * missing from the map, or a database that cannot be opened, yields null or an empty list.
 */
package app.audio

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ReciterDatabaseHelper(
    private val context: Context,
) {
    // Cache for opened databases
    private val openDatabases = mutableMapOf<String, SQLiteDatabase>()

    // Map reciter IDs to database file names
    val reciterDatabases =
        mapOf(
            "mishari_alafasy" to "surah-recitation-mishari-rashid-al-afasy-streaming.db",
            "abdul_basit" to "surah-recitation-abdul-basit-abdul-samad.db",
            "sudais" to "surah-recitation-abdur-rahman-as-sudais.db",
            "saad_alghamdi" to "surah-recitation-saad-al-ghamdi.db",
            "maher_almuaiqly" to "surah-recitation-maher-al-muaiqly.db",
            "saud_alshuraim" to "ayah-recitation-saud-al-shuraim-murattal-hafs-960.db",
            "abu_bakr_shatri" to "surah-recitation-abu-bakr-al-shatri.db",
            "hani_arrifai" to "surah-recitation-hani-ar-rifai.db",
            "fares_abbad" to "surah-recitation-fares-abbad.db",
            "ahmad_alnufais" to "surah-recitation-ahmad-alnufais.db",
            "nasser_alqatami" to "surah-recitation-nasser-al-qatami.db",
            "abdullah_basfar" to "surah-recitation-abdullah-basfar.db",
            "khalid_aljalil" to "surah-recitation-khalid-al-jalil.db",
            "muhammad_alminshawi" to "surah-recitation-muhammad-siddiq-al-minshawi.db",
            "salah_albudair" to "surah-recitation-salah-al-budair.db",
            "yasser_al_dosari" to "surah-recitation-yasser-ad-dussary.db",
        )

    /**
     * Returns the absolute path of the copy under filesDir/reciters, copying from assets only when
     * no file of that name exists yet, so an existing file is reused as it is.
     */
    private fun copyAssetToFile(filename: String): String {
        val databasesDir = File(context.filesDir, "reciters")
        if (!databasesDir.exists()) {
            databasesDir.mkdirs()
        }
        val destFile = File(databasesDir, filename)

        if (!destFile.exists()) {
            // Writing to a .tmp file and renaming it afterwards means an interrupted copy never
            // leaves a file at the final name, which the exists check would otherwise treat as
            // complete.
            val tempFile = File(databasesDir, "$filename.tmp")
            context.assets.open("databases/reciters/$filename").use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
            // If the rename fails, the temp file is removed and the IOException reaches
            // getDatabase, which turns it into null.
            if (!tempFile.renameTo(destFile)) {
                tempFile.delete()
                throw IOException("Could not move $filename into place")
            }
        }
        return destFile.absolutePath
    }

    /**
     * Safely parse segments string like:
     * "[[1,0,5628],[2,5628,11220],[3,11220,16380]]"
     * into List<SurahProgress>.
     */
    private fun parseSegments(rawSegments: String): List<SurahProgress> {
        // Blank input or the literal empty array returns early, before any splitting.
        if (rawSegments.isBlank() || rawSegments == "[]") return emptyList()

        val result = mutableListOf<SurahProgress>()

        return try {
            val segmentsList =
                rawSegments
                    .trim()
                    .removePrefix("[")
                    .removeSuffix("]")

            if (segmentsList.isBlank()) return emptyList()

            // Example: "[[1,0,5628],[2,5628,11220]]" loses its outer brackets to
            // "[1,0,5628],[2,5628,11220]", which splits into "[1,0,5628" and "2,5628,11220]"; the
            // loop then strips the leftover bracket from each piece.
            val segmentPairs = segmentsList.split("],[")

            for (pair in segmentPairs) {
                val values = pair.removePrefix("[").removeSuffix("]").split(",")
                // Entries with fewer than three numbers are dropped, numbers after the third are
                // ignored, and a field that is not a number becomes 0 instead of failing.
                if (values.size >= 3) {
                    val ayahNumber = values[0].trim().toIntOrNull() ?: 0
                    val fromMs = values[1].trim().toLongOrNull() ?: 0L
                    val toMs = values[2].trim().toLongOrNull() ?: 0L

                    result.add(
                        SurahProgress(
                            ayahNumber = ayahNumber,
                            fromMs = fromMs,
                            toMs = toMs,
                        ),
                    )
                }
            }
            result
        } catch (e: Exception) {
            // Malformed segment data yields no segments
            emptyList()
        }
    }

    /**
     * Get or open a reciter database lazily.
     */
    private suspend fun getDatabase(reciterId: String): SQLiteDatabase? {
        val cached = openDatabases[reciterId]
        // A cached handle that has been closed falls through, and its map entry is overwritten by
        // a newly opened database.
        if (cached != null && cached.isOpen) {
            return cached
        }

        val fileName = reciterDatabases[reciterId] ?: return null
        // Copying the asset and opening the file are disk work, so they run on the IO dispatcher;
        // any failure, including a missing asset, is printed and mapped to null.
        return withContext(Dispatchers.IO) {
            try {
                val dbPath = copyAssetToFile(fileName)
                val db =
                    SQLiteDatabase.openDatabase(
                        dbPath,
                        null,
                        SQLiteDatabase.OPEN_READONLY,
                    )
                openDatabases[reciterId] = db
                db
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Get surah metadata (audio_url, duration_sec) from the reciter DB.
     */
    suspend fun loadSegmentsForSurah(
        surahNumber: Int,
        reciterId: String,
    ): SurahAudioInfo? {
        val db = getDatabase(reciterId) ?: return null

        return withContext(Dispatchers.IO) {
            val query =
                """
                SELECT audio_url, duration_sec
                FROM surahs
                WHERE surah_number = ?
                LIMIT 1
                """.trimIndent()

            // Only the first matching row is read, and no match gives null; exceptions from this
            // query are not caught here and reach the caller.
            db
                .rawQuery(query, arrayOf(surahNumber.toString()))
                .use { cursor ->
                    if (cursor.moveToFirst()) {
                        val audioUrl = cursor.getString(0)
                        val durationSec = cursor.getInt(1)

                        SurahAudioInfo(
                            surahNumber = surahNumber,
                            audioUrl = audioUrl,
                            duration = durationSec,
                        )
                    } else {
                        null
                    }
                }
        }
    }

    /**
     * Load all segments for a surah.
     *
     * Returns an empty list when the database is unavailable or the query fails.
     */
    suspend fun getSurahSegments(
        surahNumber: Int,
        reciterId: String,
    ): List<AudioSegment> {
        val db = getDatabase(reciterId) ?: return emptyList()

        return withContext(Dispatchers.IO) {
            val query =
                """
                SELECT surah_number, ayah_number, duration_sec, timestamp_from, timestamp_to, segments
                FROM segments
                WHERE surah_number = ?
                ORDER BY ayah_number
                """.trimIndent()

            // The column indexes read below follow the SELECT order: 0 surah, 1 ayah, 2
            // duration_sec, 3 and 4 the timestamps, 5 the segments text.
            try {
                db
                    .rawQuery(query, arrayOf(surahNumber.toString()))
                    .use { cursor ->
                        val segments = mutableListOf<AudioSegment>()

                        // The ORDER BY means rows arrive sorted by ayah number, so the returned
                        // list keeps that order.
                        while (cursor.moveToNext()) {
                            // A NULL segments column is treated as an empty array, which gives
                            // that ayah no SurahProgress entries.
                            val rawSegments =
                                cursor
                                    .getString(5)
                                    ?: "[]"
                            val parsedSegments = parseSegments(rawSegments)

                            val segment =
                                AudioSegment(
                                    surahNumber = cursor.getInt(0),
                                    ayahNumber = cursor.getInt(1),
                                    durationMs = cursor.getLong(2),
                                    timestampFrom = cursor.getLong(3),
                                    timestampTo = cursor.getLong(4),
                                    segments = parsedSegments,
                                )

                            Log.d(
                                "ReciterDatabaseHelper",
                                "Loaded segment: ayah=${segment.ayahNumber}, from=${segment.timestampFrom}, to=${segment.timestampTo}",
                            )

                            segments.add(segment)
                        }

                        segments
                    }
            } catch (e: Exception) {
                // Column missing or other SQL issue → safe fallback
                e.printStackTrace()
                // Any exception during the query, such as a missing column, discards the rows
                // already read and returns an empty list.
                emptyList()
            }
        }
    }
}
