/*
 * Runs the prayer-times DAO's clearAdapter statement once, with id bound as its first parameter,
 * inside a transaction. The statement goes back to its pool once the transaction ends, whether or
 * not executing it threw.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the prayer-times cache's shared statement with the given id bound,
 * inside a transaction, and hands the statement back afterwards.
 */
public final class DeleteByIdTask implements Callable {
    public final PrayerTimesDao dao;
    public final long id;

    public DeleteByIdTask(PrayerTimesDao dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Object call() {
        PrayerTimesDao currentDao = dao;
        SharedSQLiteStatement pool = currentDao.clearAdapter;
        RoomDatabase db = currentDao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = pool.acquire();
        // SQLite parameters are 1-based, so index 1 is the statement's first placeholder.
        statement.bindLong(1, id);
        try {
            db.beginTransaction();
            try {
                // The affected-row count is ignored; callers only get Unit.
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            pool.release(statement);
        }
        return Unit.INSTANCE;
    }
}
