/*
 * Holds Quran reading state as one JSON-encoded QuranReadingProgress under a single DataStore key,
 * mirrors per-verse reads into StatementHolder rows, and fetches verses and surahs through
 * QuranApi. Every progress change runs inside dataStore.edit, where it decodes the current value
 * with progressIn, copies it and writes it back, so DataStore serializes concurrent edits rather
 * than this class. progressFlow exposes the decoded value to readers, and getLastReadingPosition
 * reads its current session. Mushaf page reads are merged into a Firestore document for the
 * signed-in user. Verse keys are strings of the form surah:verse.
 */
package app.data.repository

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.data.query.StatementHolder
import app.domain.model.CurrentSession
import app.domain.model.DailyProgress
import app.domain.model.QuranReadingProgress
import app.domain.model.QuranStatistics
import app.domain.model.Surah
import app.domain.model.Verse
import app.domain.model.VerseHistory
import app.quran.TranslationDownloadManager
import app.ui.dashboard.LastReadingPosition
import content.QuranLocalSource
import dto.toDomain
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.braverix.app.data.local.entity.MemorizationEntity
import com.braverix.app.data.local.entity.ReadingProgressEntity
import dto.QuranApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class QuranRepository(
    val quranApi: QuranApi,
    val quranDao: StatementHolder,
    val quranDataLoader: QuranLocalSource,
    val translationDownloadManager: TranslationDownloadManager,
    val dataStore: DataStore<Preferences>,
    val json: Json
) {
    /**
     * Emits a freshly decoded progress on every DataStore change; a missing key yields
     * emptyProgress(), while malformed JSON would make decodeFromString throw inside the flow.
     */
    val progressFlow = dataStore.data.map { preferences -> progressIn(preferences) }

    /**
     * Shared by the flow and every edit block, so all of them decode the same key the same way.
     */
    private fun progressIn(preferences: Preferences): QuranReadingProgress =
        preferences[readingProgressKey]?.let { json.decodeFromString<QuranReadingProgress>(it) }
            ?: emptyProgress()

    // ─── Mushaf page-history sync ─────────────────────────────────────────────

    /**
     * Writes the given pages as read into the signed-in user's Firestore
     * progress document, merging with the existing data. Does nothing when
     * no user is signed in; failures are logged.
     */
    suspend fun syncPagesHistory(pages: Set<Int>) {
        try {
            val auth = FirebaseAuth.getInstance()
            if (auth.currentUser != null) {
                // Each page becomes an entry keyed by its number as a string, for example "12" to
                // {read: true, timestamp: now}.
                val pagesHistory = pages.associate { page ->
                    page.toString() to mapOf(
                        "read" to true,
                        "timestamp" to System.currentTimeMillis()
                    )
                }
                // SetOptions.merge() adds these pages into the existing pagesHistory map instead
                // of replacing the document, so pages absent from the set keep their stored
                // entries.
                FirebaseFirestore.getInstance()
                    .collection("users")
                    .document(auth.currentUser!!.uid)
                    .collection("quranProgress")
                    .document("progress")
                    .set(
                        mapOf("readingProgress" to mapOf("pagesHistory" to pagesHistory)),
                        SetOptions.merge()
                    )
                    .await()
            }
        } catch (e: Exception) {
            Log.e("QuranRepository", "Failed to sync pages history to Firestore", e)
        }
    }

    // ─── Remote fetches ───────────────────────────────────────────────────────

    suspend fun fetchVerse(surah: Int, ayah: Int): Result<Verse?> {
        return withContext(Dispatchers.IO) {
            // runCatching turns network or mapping failures into Result.failure instead of
            // throwing to the caller.
            runCatching { quranApi.getVerse(surah, ayah).verse.toDomain() }
        }
    }

    suspend fun fetchSurahs(): Result<List<Surah>> = withContext(Dispatchers.IO) {
        runCatching { quranApi.getSurahs().chapters.map { it.toDomain() } }
    }

    suspend fun fetchPageText(pageNumber: Int, translationCode: String): Result<List<Verse>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                // Three sources are tried in order: local page text, then
                // LoadSurahVersesContinuation, whose failure counts as absent through getOrNull,
                // then the API. The API result is saved locally, so the next call for the same
                // page and translation is served by the first branch. An exception from the local
                // loader or the API fails the whole Result.
                quranDataLoader.getPageText(pageNumber, translationCode)
                    ?: LoadSurahVersesContinuation(this@QuranRepository, pageNumber, translationCode)().getOrNull()
                    ?: quranApi.getVersesWithTranslation(pageNumber, translationCode).verses.map { it.toDomain() }
                        .also { quranDataLoader.savePageText(pageNumber, translationCode, it) }
            }
        }
    }

    /**
     * Same as fetchSurahs; nothing here caches the list, so each call fetches again.
     */
    suspend fun fetchSurahList(): Result<List<Surah>> = fetchSurahs()

    /** Marks a mushaf page read or unread and sends the pages read to the account. */
    suspend fun setPageRead(isRead: Boolean, page: Int) = IndexSetToggler(this, isRead, page).toggle()

    /** Where the reader stopped last, with its surah's names; null before a verse is read. */
    suspend fun getLastReadingPosition(): LastReadingPosition? {
        // If any of surah, verse or timestamp is null, as in emptyProgress(), the result is null.
        val session = progressFlow.first().currentSession
        val surah = session.surah ?: return null
        val verse = session.verse ?: return null
        val timestamp = session.timestamp ?: return null
        // The name lookup needs a network fetch; on failure or an unknown id, the simple name
        // falls back to "Surah N" and the Arabic name to an empty string.
        val chapter = fetchSurahs().getOrNull()?.firstOrNull { it.id == surah }
        return LastReadingPosition(timestamp, chapter?.nameSimple ?: "Surah $surah", surah, verse, chapter?.nameArabic ?: "")
    }

    /** Keeps the mushaf page last shown, with its surah and verse. */
    suspend fun saveLastRead(page: Int, surah: Int?, verse: Int?) {
        // Stored under its own key, apart from readingProgressKey, so it never touches the verse
        // progress JSON; surah and verse may be null.
        dataStore.edit { it[lastMushafPageKey] = json.encodeToString(MushafReadingPosition(page, surah, verse, System.currentTimeMillis())) }
    }

    // ─── Verse-by-verse reading progress ─────────────────────────────────────

    suspend fun recordVerseRead(verseKey: String) {
        // ISO_DATE on a LocalDate gives yyyy-MM-dd, the dailyProgress key and the format that
        // LocalDate.parse reads back for the streak.
        val today = LocalDate.now().format(DateTimeFormatter.ISO_DATE)
        val parts = verseKey.split(":")
        // A non-numeric surah or verse part makes the call return with nothing recorded.
        val surahNumber = parts[0].toIntOrNull() ?: return
        val verseNumber = parts[1].toIntOrNull() ?: return

        // Set inside the edit block so that the quranDao upsert after the edit can use the prior
        // read count.
        var existing: VerseHistory? = null
        dataStore.edit { prefs ->
            val current = progressIn(prefs)
            val updatedDaily = current.dailyProgress.toMutableMap()
            val todayEntry = updatedDaily[today]
            // Every call counts one verse for today, re-reads included, and surahs stays distinct;
            // reading 2:5 and then 2:6 gives versesRead 2 and surahs [2].
            updatedDaily[today] = if (todayEntry != null) {
                todayEntry.copy(
                    versesRead = todayEntry.versesRead + 1,
                    surahs = (todayEntry.surahs + surahNumber).distinct()
                )
            } else {
                DailyProgress(
                    versesRead = 1,
                    timeSpent = 0,
                    surahs = listOf(surahNumber)
                )
            }

            val updatedHistory = current.history.toMutableMap()
            // History is nested as surah, then verse, then VerseHistory, with both levels keyed by
            // number strings; a re-read raises readCount, for example from 1 to 2.
            val surahHistory = updatedHistory[surahNumber.toString()]?.toMutableMap() ?: mutableMapOf()
            existing = surahHistory[verseNumber.toString()]
            surahHistory[verseNumber.toString()] = VerseHistory(
                readCount = (existing?.readCount ?: 0) + 1,
                lastRead = System.currentTimeMillis()
            )
            updatedHistory[surahNumber.toString()] = surahHistory

            val stats = current.statistics
            val lastDate = stats.lastReadDate?.let { LocalDate.parse(it) }
            // The first read ever gives a streak of 1, another read on the same day keeps it, a
            // read the day after lastReadDate adds one, and any longer gap resets it to 1; a
            // streak of 4 last read yesterday becomes 5.
            val newStreak = when {
                lastDate == null -> 1
                lastDate == LocalDate.now() -> stats.currentStreak
                lastDate == LocalDate.now().minusDays(1) -> stats.currentStreak + 1
                else -> 1
            }

            // totalVersesRead grows on every call, re-reads included, while removeVerseRead
            // recounts it as the number of distinct verses in history.
            val updated = current.copy(
                currentSession = CurrentSession(
                    surah = surahNumber,
                    verse = verseNumber,
                    timestamp = System.currentTimeMillis()
                ),
                history = updatedHistory,
                dailyProgress = updatedDaily,
                statistics = stats.copy(
                    totalVersesRead = stats.totalVersesRead + 1,
                    currentStreak = newStreak,
                    longestStreak = maxOf(stats.longestStreak, newStreak),
                    lastReadDate = today
                )
            )
            prefs[readingProgressKey] = json.encodeToString(updated)
        }
        // Runs only after the edit has committed, so a failed edit writes no row; readCount
        // matches the new history value, so a prior count of 2 gives 3.
        quranDao.upsertProgress(
            ReadingProgressEntity(
                verseKey = verseKey,
                readCount = existing?.readCount?.plus(1) ?: 1,
                lastRead = System.currentTimeMillis()
            )
        )
    }

    /** Bookmarks the verse, or takes its bookmark off when it has one. */
    suspend fun toggleBookmark(verseKey: String) {
        dataStore.edit { prefs ->
            val current = progressIn(prefs)
            // Bookmarks map each verse key to the time it was added; the toggle either drops the
            // key or adds it with the current time.
            val bookmarks = if (verseKey in current.bookmarks) current.bookmarks - verseKey
                else current.bookmarks + (verseKey to System.currentTimeMillis())
            prefs[readingProgressKey] = json.encodeToString(current.copy(bookmarks = bookmarks))
        }
    }

    suspend fun clearBookmarks() {
        dataStore.edit { prefs ->
            val current = progressIn(prefs)
            // Only bookmarks are cleared; session, history, daily progress and statistics are
            // copied unchanged.
            prefs[readingProgressKey] = json.encodeToString(current.copy(bookmarks = emptyMap()))
        }
    }

    suspend fun toggleMemorization(verseKey: String) {
        // Memorization lives only in quranDao and not in the DataStore JSON; a row's presence
        // means memorized, so toggling off deletes the row rather than setting isMemorized to
        // false.
        if (quranDao.getMemorization(verseKey) == null) {
            quranDao.upsertMemorization(
                MemorizationEntity(
                    verseKey = verseKey,
                    isMemorized = true,
                    lastReviewed = System.currentTimeMillis(),
                    reviewCount = 1
                )
            )
        } else {
            quranDao.deleteMemorization(verseKey)
        }
    }

    suspend fun removeVerseRead(verseKey: String) {
        val parts = verseKey.split(":")
        // getOrNull makes a malformed key such as "7" return without any change.
        val surahNumber = parts.getOrNull(0)?.toIntOrNull() ?: return
        val verseNumber = parts.getOrNull(1)?.toIntOrNull() ?: return

        val surahKey = surahNumber.toString()
        val verseKeyStr = verseNumber.toString()
        var removed = false
        dataStore.edit { prefs ->
            val current = progressIn(prefs)
            val updatedHistory = current.history.toMutableMap()
            // return@edit leaves the block without writing, so removed stays false and the
            // quranDao row is kept when the verse is not in history.
            val surahHistory = updatedHistory[surahKey]?.toMutableMap() ?: return@edit

            if (!surahHistory.containsKey(verseKeyStr)) return@edit

            surahHistory.remove(verseKeyStr)
            // A surah map left empty is dropped, so history never holds empty entries.
            if (surahHistory.isEmpty()) updatedHistory.remove(surahKey)
            else updatedHistory[surahKey] = surahHistory

            // The total is recounted from the verses left in history; surah 1 with 3 verses and
            // surah 2 with 1 gives 4.
            val newTotal = updatedHistory.values.sumOf { it.size }

            // The session is reset to CurrentSession() only when it points at the removed verse.
            val currentSession = if (
                current.currentSession.surah == surahNumber &&
                current.currentSession.verse == verseNumber
            ) CurrentSession() else current.currentSession

            // Daily progress, streaks and bookmarks are left as they were.
            val updated = current.copy(
                currentSession = currentSession,
                history = updatedHistory,
                statistics = current.statistics.copy(totalVersesRead = newTotal)
            )
            prefs[readingProgressKey] = json.encodeToString(updated)
            removed = true
        }
        // The database row is deleted only when DataStore actually held the verse.
        if (removed) quranDao.deleteProgress(verseKey)
    }

    companion object {
        /**
         * The baseline used whenever the progress key is missing: no session, empty maps and
         * zeroed statistics.
         */
        fun emptyProgress() = QuranReadingProgress(
            currentSession = CurrentSession(surah = null, verse = null, timestamp = null),
            history = emptyMap(),
        bookmarks = emptyMap(),
            dailyProgress = emptyMap(),
            statistics = QuranStatistics(0, 0L, 0, 0, null)
        )

        /**
         * Holds the whole QuranReadingProgress JSON; lastMushafPageKey below holds a
         * MushafReadingPosition JSON.
         */
        val readingProgressKey = stringPreferencesKey("reading_progress")
        private val quranSettingsKey  = stringPreferencesKey("quran_settings")
        val pagesReadKey      = stringPreferencesKey("quran_pages_read")
        val lastMushafPageKey = stringPreferencesKey("last_mushaf_page")
    }
}
