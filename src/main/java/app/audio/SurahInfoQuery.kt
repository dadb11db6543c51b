package app.audio

import android.database.sqlite.SQLiteDatabase

// Reads the audio entry of one surah; returns null when it is missing or the query fails.
suspend fun surahInfoQuery(database: SQLiteDatabase, surah: Int): SurahAudioInfo? {
    // The surah number is bound as a query argument. A failing query returns null instead of
    // throwing.
    val cursor = try {
        database.rawQuery(
            "SELECT surah_number, audio_url, duration FROM surah_list WHERE surah_number = ?",
            arrayOf(surah.toString())
        )
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

    // Only the first matching row is read; use closes the cursor even if reading throws.
    return try {
        cursor.use { c ->
            if (c.moveToFirst()) {
                SurahAudioInfo(
                    surahNumber = c.getInt(0),
                    audioUrl = c.getString(1),
                    duration = c.getInt(2)
                )
            } else null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
