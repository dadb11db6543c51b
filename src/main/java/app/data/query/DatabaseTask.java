/*
 * Runs one Room database operation picked by taskType, with owner supplying the database and its
 * adapters, and query supplying either a prepared read query or the data to write. Types 0 and 3
 * read rows through a cursor and map them to dhikr-session or prayer-times-cache entities, then
 * close the cursor and release the query before returning. Types 1, 2, 4, 5, 6 and every other
 * value wrap one adapter call in a transaction, so an insert that throws leaves nothing committed.
 * An owner or query of the wrong class for the type makes call() fail with ClassCastException.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.braverix.app.data.local.BraverixDatabase_Impl;
import com.braverix.app.data.local.entity.DhikrSessionEntity;
import com.braverix.app.data.local.entity.GoalEntity;
import com.braverix.app.data.local.entity.MemorizationEntity;
import com.braverix.app.data.local.entity.PrayerTimesCacheEntity;
import com.braverix.app.data.local.entity.ReadingProgressEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one DAO operation, chosen by the task type: a query on the owner's
 * database or a write inside a transaction.
 */
public final class DatabaseTask implements Callable<Object> {
    /**
     * Cast per branch: a DhikrSessionDao for types 0 and 1, a GoalDao for 2, a PrayerTimesDao for
     * 3 and 4, and a StatementHolder for 5, 6 and any other value.
     */
    public final Object owner;
    /**
     * For types 0 and 3 this is a RoomSQLiteQuery that call() releases, so a task of those types
     * should run only once. For the other types it is the entity to insert, or for type 5 an
     * ArrayList of entities.
     */
    public final Object query;
    public final int taskType;

    /**
     * Stores the arguments only; nothing is checked until call() casts them.
     */
    public DatabaseTask(int type, Object owner, Object query) {
        this.taskType = type;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public Object call() {
        // Any type outside 0 to 6, negative values included, falls to the default branch.
        switch (taskType) {
            case 0:
                DhikrSessionDao dao0 = (DhikrSessionDao) owner;
                BraverixDatabase_Impl db0 = dao0.database;
                RoomSQLiteQuery query0 = (RoomSQLiteQuery) query;
                // Passing false leaves the cursor uncopied and null gives no cancellation signal,
                // so rows are read from the live cursor while it stays open inside the try.
                Cursor cursor0 = androidx.room.util.DBUtil.query(db0, query0, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // makes the lookup throw, and finally still closes the cursor and releases the
                    // query.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "dhikr_id");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "start_time");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "end_time");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "total_count");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "duration");
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "date");
                    int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "completed_sets");
                    int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor0, "completed");
                    // getCount() only sizes the list; an empty result gives an empty list, never
                    // null.
                    ArrayList arrayList0 = new ArrayList(cursor0.getCount());
                    while (cursor0.moveToNext()) {
                        // end_time, duration and completed_sets are checked with isNull and become
                        // null rather than a number. completed is read as an integer, so 1 maps to
                        // true and 0 to false.
                        arrayList0.add(new DhikrSessionEntity(
                                cursor0.getString(columnIndexOrThrow),
                                cursor0.getString(columnIndexOrThrow2),
                                cursor0.getLong(columnIndexOrThrow3),
                                cursor0.isNull(columnIndexOrThrow4) ? null : cursor0.getLong(columnIndexOrThrow4),
                                cursor0.getInt(columnIndexOrThrow5),
                                cursor0.isNull(columnIndexOrThrow6) ? null : cursor0.getLong(columnIndexOrThrow6),
                                cursor0.getString(columnIndexOrThrow7),
                                cursor0.isNull(columnIndexOrThrow8) ? null : cursor0.getInt(columnIndexOrThrow8),
                                cursor0.getInt(columnIndexOrThrow9) != 0
                        ));
                    }
                    return arrayList0;
                } finally {
                    // Runs whether mapping succeeded or threw; after release() the query goes back
                    // to Room's shared pool, and this task's query field must not be used again.
                    cursor0.close();
                    query0.release();
                }

            case 1:
                DhikrSessionDao dao1 = (DhikrSessionDao) owner;
                RoomDatabase db1 = dao1.database;
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the write back; the exception then reaches the caller.
                db1.beginTransaction();
                try {
                    dao1.insertAdapter.insert((DhikrSessionEntity) query);
                    db1.setTransactionSuccessful();
                    // Every write branch returns Unit.INSTANCE, so callers get no row count or generated
                    // id back.
                    return Unit.INSTANCE;
                } finally {
                    // Runs after the return value is computed, so the commit happens before the
                    // caller receives Unit.
                    db1.endTransaction();
                }

            case 2:
                GoalDao dao2 = (GoalDao) owner;
                RoomDatabase db2 = dao2.database;
                db2.beginTransaction();
                try {
                    dao2.insertAdapter.insert((GoalEntity) query);
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }

            case 3:
                PrayerTimesDao dao3 = (PrayerTimesDao) owner;
                BraverixDatabase_Impl db3 = dao3.database;
                RoomSQLiteQuery query3 = (RoomSQLiteQuery) query;
                // Same cursor options as type 0, but only the first row is read.
                Cursor cursor3 = androidx.room.util.DBUtil.query(db3, query3, false, null);
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "latitude");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "longitude");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "date");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "prayer_times_json");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor3, "timestamp");
                    // moveToFirst() is false on an empty result, so a missing cache row gives
                    // null; when there are several rows, all but the first are ignored.
                    return cursor3.moveToFirst() ? new PrayerTimesCacheEntity(
                            cursor3.getLong(columnIndexOrThrow),
                            cursor3.getDouble(columnIndexOrThrow2),
                            cursor3.getDouble(columnIndexOrThrow3),
                            cursor3.getString(columnIndexOrThrow4),
                            cursor3.getString(columnIndexOrThrow5),
                            cursor3.getLong(columnIndexOrThrow6)
                    ) : null;
                } finally {
                    cursor3.close();
                    query3.release();
                }

            case 4:
                PrayerTimesDao dao4 = (PrayerTimesDao) owner;
                RoomDatabase db4 = dao4.database;
                // Same transaction pattern as type 1, this time with the prayer-times adapter.
                db4.beginTransaction();
                try {
                    dao4.prayerTimesAdapter.insert((PrayerTimesCacheEntity) query);
                    db4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db4.endTransaction();
                }

            case 5:
                StatementHolder holder5 = (StatementHolder) owner;
                RoomDatabase db5 = holder5.database;
                db5.beginTransaction();
                try {
                    adapter.EntityAdapter adapter5 = holder5.insertAdapter;
                    ArrayList list5 = (ArrayList) query;
                    // One statement serves the whole list. Each element is bound through e(), then
                    // statement5.executeInsert() runs, once per element.
                    androidx.sqlite.db.SupportSQLiteStatement statement5 = adapter5.acquire();
                    try {
                        for (Object entity5 : list5) {
                            adapter5.bind(statement5, entity5);
                            // The row id that executeInsert returns is discarded.
                            statement5.executeInsert();
                        }
                    } finally {
                        // Runs even if one insert throws. In that case the outer finally ends the
                        // transaction without success, so earlier inserts from the same list are
                        // rolled back too.
                        adapter5.release(statement5);
                    }
                    db5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db5.endTransaction();
                }

            case 6:
                StatementHolder holder6 = (StatementHolder) owner;
                RoomDatabase db6 = holder6.database;
                db6.beginTransaction();
                try {
                    // Type 6 passes a ReadingProgressEntity to the holder's updateAdapter through
                    // its insert method.
                    holder6.updateAdapter.insert((ReadingProgressEntity) query);
                    db6.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db6.endTransaction();
                }

            default:
                StatementHolder holder7 = (StatementHolder) owner;
                RoomDatabase db7 = holder7.database;
                db7.beginTransaction();
                try {
                    // Any other type passes a MemorizationEntity to the holder's deleteAdapter
                    // through its insert method. A query of another class fails the cast inside
                    // the try, and the transaction then ends without success.
                    holder7.deleteAdapter.insert((MemorizationEntity) query);
                    db7.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db7.endTransaction();
                }
        }
    }

}
