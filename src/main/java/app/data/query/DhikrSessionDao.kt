/*
 * Stores and lists dhikr sessions in Room, running each call through CoroutinesRoom.execute with a
 * DatabaseTask. The write goes through the insert-or-replace adapter for id 7.
 */
package app.data.query

import adapter.EntityAdapter
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.braverix.app.data.local.BraverixDatabase_Impl
import com.braverix.app.data.local.entity.DhikrSessionEntity

/**
 * DhikrSessionDao
 * Data access object for dhikr sessions.
 */
class DhikrSessionDao(@JvmField val database: BraverixDatabase_Impl) {
    @JvmField val insertAdapter = EntityAdapter(database, 7)

    suspend fun insert(session: DhikrSessionEntity) {
        // The second argument, true, asks CoroutinesRoom to run the task inside a transaction.
        CoroutinesRoom.execute(database, true, DatabaseTask(1, this, session))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllDhikrSessions(): List<DhikrSessionEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM dhikr_sessions ORDER BY start_time DESC", 0)
        // The unchecked cast takes the task's result as a list ordered newest start time first.
        return CoroutinesRoom.execute(database, false, DatabaseTask(0, this, query)) as List<DhikrSessionEntity>
    }
}
