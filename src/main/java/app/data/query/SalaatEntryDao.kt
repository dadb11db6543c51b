/*
 * Reads and writes one daily_prayers row per date. Inserts use the id 15 adapter, full-row updates
 * use the date-matched update adapter, and single-prayer changes go through UpdatePrayerCallable.
 * Every write runs on CoroutinesRoom.execute in a transaction.
 */
package app.data.query

import adapter.EntityAdapter
import adapter.EntityChangeAdapter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.braverix.app.data.local.BraverixDatabase_Impl
import com.braverix.app.data.local.entity.SalaatEntryEntity

/**
 * Reads and writes the daily_prayers rows, one per date.
 */
class SalaatEntryDao(@JvmField val database: BraverixDatabase_Impl) {
    @JvmField val insertAdapter = EntityAdapter(database, 15)
    @JvmField val entityUpsertAdapter = EntityChangeAdapter(database, 3)
    @JvmField val deleteStatement = StatementFactory(database, 9)

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllEntries(): List<SalaatEntryEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM daily_prayers ORDER BY date DESC", 0)
        // date DESC orders by the stored text of the date.
        return CoroutinesRoom.execute(database, false, SalaatEntryQuery(this, query, 0)) as List<SalaatEntryEntity>
    }

    suspend fun getEntryByDate(date: String): SalaatEntryEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM daily_prayers WHERE date = ? LIMIT 1", 1)
        query.bindString(1, date)
        // Returns null when no row has that date.
        return CoroutinesRoom.execute(database, false, SalaatEntryQuery(this, query, 1)) as SalaatEntryEntity?
    }

    suspend fun insertOrUpdate(entry: SalaatEntryEntity) {
        // Shares SalaatEntryWriter with updateEntry; only the last argument, 0 here and 1 there,
        // differs.
        CoroutinesRoom.execute(database, true, SalaatEntryWriter(this, entry, 0))
    }

    suspend fun updateEntry(entry: SalaatEntryEntity) {
        CoroutinesRoom.execute(database, true, SalaatEntryWriter(this, entry, 1))
    }

    /** Sets one prayer's completed flag and time (the source, e.g. "HH:mm") on the given date. */
    suspend fun updatePrayerStatus(prayer: String, completed: Boolean, source: String?, date: String) {
        // The prayer name, flag, time and date are passed to UpdatePrayerCallable as given.
        CoroutinesRoom.execute(database, true, UpdatePrayerCallable(this, prayer, completed, source, date))
    }
}
