/*
 * Reads and writes the prayer_times_cache table through Room: a lookup by exact coordinates and
 * date, an insert-or-replace through the id 9 adapter, and a delete task built from a timestamp.
 * Every call runs on CoroutinesRoom.execute, and only the writes request a transaction.
 */
package app.data.query

import adapter.EntityAdapter
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.braverix.app.data.local.BraverixDatabase_Impl
import com.braverix.app.data.local.entity.PrayerTimesCacheEntity

/**
 * Reads and writes cached prayer-times rows, keyed by latitude, longitude and date.
 */
class PrayerTimesDao(@JvmField val database: BraverixDatabase_Impl) {
    @JvmField val prayerTimesAdapter = EntityAdapter(database, 9)
    @JvmField val clearAdapter = StatementFactory(database, 13)

    suspend fun getCachedPrayerTimes(latitude: Double, longitude: Double, date: String): PrayerTimesCacheEntity? {
        // Latitude and longitude are matched with exact equality, so 21.4225 does not find a row
        // stored as 21.42250001. The caller must pass the same doubles it cached.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM prayer_times_cache WHERE latitude = ? AND longitude = ? AND date = ? LIMIT 1", 3)
        query.bindDouble(1, latitude)
        query.bindDouble(2, longitude)
        query.bindString(3, date)
        // The query runs with a fresh CancellationSignal and returns null when no row matches.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), DatabaseTask(3, this, query)) as PrayerTimesCacheEntity?
    }

    suspend fun cachePrayerTimes(entity: PrayerTimesCacheEntity) {
        CoroutinesRoom.execute(database, true, DatabaseTask(4, this, entity))
    }

    suspend fun invalidateOldCache(timestamp: Long) {
        CoroutinesRoom.execute(database, true, DeleteByIdTask(this, timestamp))
    }
}
