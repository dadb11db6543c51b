package app.data.query;

import L1.u_2;
import L1.v_2;

import android.database.Cursor;

import com.braverix.app.data.local.BraverixDatabase_Impl;
import com.braverix.app.data.local.entity.DhikrSessionEntity;
import com.braverix.app.data.local.entity.GoalEntity;
import com.braverix.app.data.local.entity.MemorizationEntity;
import com.braverix.app.data.local.entity.PrayerTimesCacheEntity;
import com.braverix.app.data.local.entity.ReadingProgressEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import y4.A_2;

/**
 * Runs one DAO operation, chosen by the task type: a query on the owner's
 * database or a write inside a transaction.
 */
public final class DatabaseTask implements Callable<Object> {
    public final Object owner;
    public final Object query;
    public final int taskType;

    public DatabaseTask(int type, Object owner, Object query) {
        this.taskType = type;
        this.owner = owner;
        this.query = query;
    }

    /**
     * Each branch casts owner and query to the types its number expects. A mismatched pair fails
     * with ClassCastException before the database is touched.
     */
    @Override
    public Object call() {
        switch (taskType) {
            case 0:
                DhikrSessionDao dao0 = (DhikrSessionDao) owner;
                BraverixDatabase_Impl db0 = dao0.database;
                v_2 query0 = (v_2) query;
                // Column positions are looked up once by name before the loop, so the mapping does
                // not depend on the order of columns in the SELECT.
                Cursor cursor0 = C3.e_2.B(db0, query0);
                try {
                    int columnIndexOrThrow = C3.c_2.l("id", cursor0);
                    int columnIndexOrThrow2 = C3.c_2.l("dhikr_id", cursor0);
                    int columnIndexOrThrow3 = C3.c_2.l("start_time", cursor0);
                    int columnIndexOrThrow4 = C3.c_2.l("end_time", cursor0);
                    int columnIndexOrThrow5 = C3.c_2.l("total_count", cursor0);
                    int columnIndexOrThrow6 = C3.c_2.l("duration", cursor0);
                    int columnIndexOrThrow7 = C3.c_2.l("date", cursor0);
                    int columnIndexOrThrow8 = C3.c_2.l("completed_sets", cursor0);
                    int columnIndexOrThrow9 = C3.c_2.l("completed", cursor0);
                    // getCount sizes the list up front. An empty result gives an empty list, never
                    // null.
                    ArrayList arrayList0 = new ArrayList(cursor0.getCount());
                    while (cursor0.moveToNext()) {
                        // end_time, duration and completed_sets go through isNull, so SQL NULL
                        // arrives as null rather than a number. completed maps 0 to false and any
                        // other value, such as 1 or 2, to true.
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
                    // This runs on every exit, including a failed row conversion, so the cursor is
                    // closed and the query released whether or not the list was built.
                    cursor0.close();
                    query0.release();
                }

            case 1:
                DhikrSessionDao dao1 = (DhikrSessionDao) owner;
                u_2 db1 = dao1.database;
                // c() comes before the try, so j() in finally runs only after c() has returned.
                // o() is reached only when the write did not throw.
                db1.c();
                try {
                    dao1.insertAdapter.f((DhikrSessionEntity) query);
                    db1.o();
                    // Every write branch returns A_2.a, so callers get no row count or generated
                    // id back.
                    return A_2.a;
                } finally {
                    db1.j();
                }

            case 2:
                GoalDao dao2 = (GoalDao) owner;
                u_2 db2 = dao2.database;
                db2.c();
                try {
                    dao2.insertAdapter.f((GoalEntity) query);
                    db2.o();
                    return A_2.a;
                } finally {
                    db2.j();
                }

            case 3:
                PrayerTimesDao dao3 = (PrayerTimesDao) owner;
                BraverixDatabase_Impl db3 = dao3.database;
                v_2 query3 = (v_2) query;
                Cursor cursor3 = C3.e_2.B(db3, query3);
                try {
                    int columnIndexOrThrow = C3.c_2.l("id", cursor3);
                    int columnIndexOrThrow2 = C3.c_2.l("latitude", cursor3);
                    int columnIndexOrThrow3 = C3.c_2.l("longitude", cursor3);
                    int columnIndexOrThrow4 = C3.c_2.l("date", cursor3);
                    int columnIndexOrThrow5 = C3.c_2.l("prayer_times_json", cursor3);
                    int columnIndexOrThrow6 = C3.c_2.l("timestamp", cursor3);
                    // Only the first row is used. Further rows are ignored, and an empty result
                    // gives null.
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
                u_2 db4 = dao4.database;
                db4.c();
                try {
                    dao4.prayerTimesAdapter.f((PrayerTimesCacheEntity) query);
                    db4.o();
                    return A_2.a;
                } finally {
                    db4.j();
                }

            case 5:
                StatementHolder holder5 = (StatementHolder) owner;
                u_2 db5 = holder5.database;
                db5.c();
                try {
                    g2.a_2 adapter5 = holder5.insertAdapter;
                    ArrayList list5 = (ArrayList) query;
                    // One statement serves the whole list. Each element is bound through e(), then
                    // statement5.a() runs, once per element.
                    Q1.i_2 statement5 = adapter5.a();
                    try {
                        for (Object entity5 : list5) {
                            adapter5.e(statement5, entity5);
                            statement5.a();
                        }
                    } finally {
                        // d() sits in its own finally so the statement is handed back even when an
                        // element fails. An empty list still takes the statement, returns it and
                        // reaches o().
                        adapter5.d(statement5);
                    }
                    db5.o();
                    return A_2.a;
                } finally {
                    db5.j();
                }

            case 6:
                StatementHolder holder6 = (StatementHolder) owner;
                u_2 db6 = holder6.database;
                db6.c();
                try {
                    holder6.updateAdapter.f((ReadingProgressEntity) query);
                    db6.o();
                    return A_2.a;
                } finally {
                    db6.j();
                }

            // Every type other than 0 to 6, for example 7 or -1, lands here and must come with a
            // StatementHolder and a MemorizationEntity.
            default:
                StatementHolder holder7 = (StatementHolder) owner;
                u_2 db7 = holder7.database;
                db7.c();
                try {
                    holder7.deleteAdapter.f((MemorizationEntity) query);
                    db7.o();
                    return A_2.a;
                } finally {
                    db7.j();
                }
        }
    }

}
