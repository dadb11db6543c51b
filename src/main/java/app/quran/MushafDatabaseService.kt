/*
 * Opens two read-only SQLite databases copied out of the app's assets, and reads mushaf page
 * layout lines and word text from them on the IO dispatcher. initialize must succeed before
 * getPageLines or loadWordsText, which throw IllegalStateException while their database handle is
 * null; firstPageOfSurah returns null instead. getPageLines reads one page's rows from the pages
 * database and asks the words database for the ayah of each line's first word. Both results are
 * cached. Query errors are logged, and the method returns whatever rows or words were read before
 * the error.
 */
package app.quran

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Service for accessing the QPC mushaf pages and words databases
 */
object MushafDatabaseService {

    private const val TAG = "MushafDatabaseService"
    /**
     * The page cache holds at most this many pages. LinkedHashMap keeps insertion order here and
     * reads do not reorder it, so eviction removes the page stored first, not the one used least
     * recently.
     */
    private const val MAX_CACHE_SIZE = 20

    /**
     * Both handles are assigned only inside initialize and stay null until then.
     */
    private var pagesDatabase: SQLiteDatabase? = null
    private var wordsDatabase: SQLiteDatabase? = null

    // Page cache, evicting the oldest inserted entry when full
    private val pageLinesCache = LinkedHashMap<Int, List<MushafLine>>()

    /**
     * Volatile lets the unlocked check in initialize see a true value written by another thread
     * without taking the lock.
     */
    @Volatile private var initialized = false

    /**
     * Initialize the database service
     */
    suspend fun initialize(context: Context): Boolean {
        // This fast path skips the IO dispatcher switch and the lock once both databases are open.
        if (initialized) return true

        return withContext(Dispatchers.IO) { synchronized(this@MushafDatabaseService) {
            // A concurrent caller waits here until the first has copied and opened both files.
            if (initialized) return@withContext true
            try {
                // Copy databases from assets
                val pagesDb = copyDatabaseFromAssets(context, "qpc-v2-15-lines.db")
                val wordsDb = copyDatabaseFromAssets(context, "qpc-v2.db")

                pagesDatabase = SQLiteDatabase.openDatabase(
                    pagesDb.path,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )

                wordsDatabase = SQLiteDatabase.openDatabase(
                    wordsDb.path,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )

                // This is set only after both opens succeed. If either copy or open throws, it
                // stays false and a later call tries the whole sequence again.
                initialized = true
                Log.d(TAG, "Databases initialized successfully")
                true
            } catch (e: Exception) {
                Log.e(TAG, "Failed to initialize databases", e)
                false
            }
        } }
    }

    private fun copyDatabaseFromAssets(context: Context, name: String): File {
        // The file goes in the directory that getDatabasePath reports, under the asset's own name.
        val dbFile = File(context.getDatabasePath(name).parent, name)
        if (!dbFile.exists()) {
            dbFile.parentFile?.mkdirs()
            val assetManager = context.assets
            val inputStream = assetManager.open("databases/$name")
            // The copy goes to a .tmp file first, so dbFile appears only after a complete copy. An
            // interrupted copy leaves only the temp file, and the exists check fails next time, so
            // the copy is retried.
            val tmpFile = File(dbFile.path + ".tmp")
            inputStream.use { input ->
                FileOutputStream(tmpFile).use { outputStream ->
                    input.copyTo(outputStream)
                }
            }
            // renameTo reports failure by returning false. Throwing here lets initialize catch the
            // error and return false.
            if (!tmpFile.renameTo(dbFile)) throw IOException("Could not move database $name into place")
            Log.d(TAG, "Copied database $name to ${dbFile.absolutePath}")
        }
        return dbFile
    }

    /**
     * Fetches all lines for a given page
     */
    suspend fun getPageLines(pageNumber: Int): List<MushafLine> = withContext(Dispatchers.IO) {
        // Check cache first
        synchronized(pageLinesCache) { pageLinesCache[pageNumber] }?.let { return@withContext it }

        // This check sits outside the try, so the exception reaches the caller instead of being
        // logged.
        val db = pagesDatabase ?: throw IllegalStateException("Pages database not initialized")
        val lines = mutableListOf<MushafLine>()

        try {
            db.rawQuery(
                """
                SELECT page_number, line_number, line_type, is_centered,
                       first_word_id, last_word_id, surah_number
                FROM pages
                WHERE page_number = ?
                ORDER BY line_number
                """.trimIndent(),
                arrayOf(pageNumber.toString())
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // Column indexes follow the SELECT order: 4 is first_word_id, 5 is
                    // last_word_id and 6 is surah_number.
                    val firstWordId = if (cursor.isNull(4)) null else cursor.getInt(4)
                    // A line's verse number is the ayah of its first word. Each uncached word id
                    // costs one extra query on the words database.
                    val verseNumber = if (cursor.isNull(4)) null else resolveVerseNumber(cursor.getInt(4))

                    lines.add(
                        MushafLine(
                            pageNumber = cursor.getInt(0),
                            lineNumber = cursor.getInt(1),
                            lineType = cursor.getString(2),
                            isCentered = cursor.getInt(3) == 1,
                            firstWordId = firstWordId,
                            lastWordId = if (cursor.isNull(5)) null else cursor.getInt(5),
                            surahNumber = if (cursor.isNull(6)) null else cursor.getInt(6),
                            verseNumber = verseNumber
                        )
                    )
                }
            }

            // Cache, evicting the oldest inserted entry when full
            synchronized(pageLinesCache) {
                // With 20 pages cached, loading a 21st page removes whichever page was inserted
                // first before storing the new one.
                if (pageLinesCache.size >= MAX_CACHE_SIZE) {
                    pageLinesCache.keys.firstOrNull()?.let { pageLinesCache.remove(it) }
                }
                pageLinesCache[pageNumber] = lines
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error loading page lines for page $pageNumber", e)
        }

        // If reading fails partway, the rows read so far are returned uncached, so the next call
        // queries the page again.
        lines
    }

    /** The page on which a surah begins: its title line's page, or null without the pages database. */
    fun firstPageOfSurah(surah: Int): Int? = pagesDatabase?.rawQuery(
        "SELECT MIN(page_number) FROM pages WHERE surah_number = ?", arrayOf(surah.toString())
    )?.use { cursor -> if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null }

    // Verse number cache
    private val verseNumberCache = LinkedHashMap<Int, Int?>()

    /**
     * Entries in this cache are never removed, so it grows by one entry for each distinct word id
     * resolved.
     */
    private fun resolveVerseNumber(wordId: Int): Int? {
        synchronized(verseNumberCache) { verseNumberCache[wordId] }?.let { return it }

        // When the words database is not open, null is returned and nothing is cached.
        val db = wordsDatabase ?: return null
        var number: Int? = null

        try {
            db.rawQuery(
                "SELECT ayah FROM words WHERE id = ? LIMIT 1",
                arrayOf(wordId.toString())
            ).use { cursor ->
                number = if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error resolving verse number for wordId=$wordId", e)
        }

        synchronized(verseNumberCache) { verseNumberCache[wordId] = number }
        return number
    }

    /**
     * Loads words for a given word ID range
     */
    suspend fun loadWordsText(
        startWordId: Int,
        endWordId: Int
    ): String = withContext(Dispatchers.IO) {
        val db = wordsDatabase ?: throw IllegalStateException("Words database not initialized")
        val words = StringBuilder()

        try {
            // BETWEEN includes both ends. For example, ids 10 and 12 give words 10, 11 and 12
            // joined by single spaces. A start above the end matches nothing and gives an empty
            // string.
            db.rawQuery(
                """
                SELECT text FROM words
                WHERE id BETWEEN ? AND ?
                ORDER BY id
                """.trimIndent(),
                arrayOf(startWordId.toString(), endWordId.toString())
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // The space goes only between words, so the text has no leading or trailing
                    // space.
                    if (words.isNotEmpty()) words.append(" ")
                    words.append(cursor.getString(0))
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error loading words for range $startWordId-$endWordId", e)
        }

        // After a query error, this holds the words appended before the failure.
        words.toString()
    }
}
