/*
 * Quran-side Room access for translations, reading progress and memorization. Writes go through
 * three insert-or-replace adapters, and single-row or whole-table deletes go through shared
 * StatementFactory statements. The callables reach these by field name, and reads build a
 * RoomSQLiteQuery handed to QueryCallable, whose last argument differs per read. Every call is its
 * own CoroutinesRoom.execute, so calls made one after another are separate transactions.
 */
package app.data.query

import adapter.EntityAdapter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.braverix.app.data.local.BraverixDatabase_Impl
import com.braverix.app.data.local.entity.MemorizationEntity
import com.braverix.app.data.local.entity.ReadingProgressEntity
import com.braverix.app.data.local.entity.TranslationEntity

/**
 * The Quran DAO: translations, reading progress and memorization, with the adapters and shared
 * statements that the callables take by field name.
 */
class StatementHolder(@JvmField val database: BraverixDatabase_Impl) {
    /**
     * All three are insert-or-replace adapters, whatever their names say: 11 writes translations,
     * 12 reading_progress and 13 memorization.
     */
    @JvmField val insertAdapter = EntityAdapter(database, 11)
    @JvmField val updateAdapter = EntityAdapter(database, 12)
    @JvmField val deleteAdapter = EntityAdapter(database, 13)
    // Each field's name has to match its factory id: 5 translation by id, 6 reading progress
    // by verse, 7 memorization by verse, 0 and 1 clear those two tables.
    @JvmField val deleteTranslationStatement = StatementFactory(database, 5)
    @JvmField val deleteReadingProgressByVerseStatement = StatementFactory(database, 6)
    @JvmField val deleteMemorizationByVerseStatement = StatementFactory(database, 7)
    @JvmField val deleteAllReadingProgressStatement = StatementFactory(database, 0)
    @JvmField val deleteAllMemorizationStatement = StatementFactory(database, 1)

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllReadingProgress(): List<ReadingProgressEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM reading_progress ORDER BY last_read DESC", 0)
        // Most recently read verses come first.
        return CoroutinesRoom.execute(database, false, QueryCallable(this, query, 1)) as List<ReadingProgressEntity>
    }

    suspend fun upsertProgress(progress: ReadingProgressEntity) {
        // The reading_progress insert replaces a conflicting row, so calling this again for the
        // same verse overwrites it.
        CoroutinesRoom.execute(database, true, DatabaseTask(6, this, progress))
    }

    suspend fun deleteProgress(verseKey: String) {
        CoroutinesRoom.execute(database, true, DeleteByVerseKeyCallable(this, verseKey, 0))
    }

    suspend fun clearMushafReadProgress() {
        // Uses the same clear-table mode 0 as the first step of clearAllProgress.
        CoroutinesRoom.execute(database, true, ClearTablesCallable(this, 0))
    }

    suspend fun clearAllProgress() {
        // Two separate executes, so if the second fails the first table is already cleared.
        CoroutinesRoom.execute(database, true, ClearTablesCallable(this, 0))
        CoroutinesRoom.execute(database, true, ClearTablesCallable(this, 1))
    }

    suspend fun getMemorization(verseKey: String): MemorizationEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM memorization WHERE verse_key = ? LIMIT 1", 1)
        query.bindString(1, verseKey)
        return CoroutinesRoom.execute(database, false, QueryCallable(this, query, 2)) as MemorizationEntity?
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getMemorizedVerses(): List<MemorizationEntity> {
        // is_memorized = 1 matches how the adapter stores true. verse_key sorts as text, so "10:1"
        // comes before "2:1".
        val query = RoomSQLiteQuery.acquire("SELECT * FROM memorization WHERE is_memorized = 1 ORDER BY verse_key ASC", 0)
        return CoroutinesRoom.execute(database, false, QueryCallable(this, query, 3)) as List<MemorizationEntity>
    }

    suspend fun upsertMemorization(memorization: MemorizationEntity) {
        CoroutinesRoom.execute(database, true, DatabaseTask(7, this, memorization))
    }

    /**
     * Another name for upsertMemorization, so it replaces an existing row instead of failing on
     * one.
     */
    suspend fun insertMemorization(memorization: MemorizationEntity) = upsertMemorization(memorization)

    suspend fun deleteMemorization(verseKey: String) {
        CoroutinesRoom.execute(database, true, DeleteByVerseKeyCallable(this, verseKey, 1))
    }

    suspend fun insertTranslations(translations: List<TranslationEntity>) {
        // The list is copied into an ArrayList before it is handed to the task.
        CoroutinesRoom.execute(database, true, DatabaseTask(5, this, ArrayList(translations)))
    }

    suspend fun deleteTranslation(translationId: Int) {
        CoroutinesRoom.execute(database, true, DeleteByIdCallable(this, translationId))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getTranslationByVerseAndId(verseId: Int, translationId: Int): TranslationEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM translations WHERE verse_id = ? AND translation_id = ? LIMIT 1", 2)
        query.bindLong(1, verseId.toLong())
        query.bindLong(2, translationId.toLong())
        // QueryCallable mode 0 returns a list, and LIMIT 1 leaves at most one row, so firstOrNull
        // gives that row or null.
        return (CoroutinesRoom.execute(database, false, QueryCallable(this, query, 0)) as List<TranslationEntity>).firstOrNull()
    }
}
