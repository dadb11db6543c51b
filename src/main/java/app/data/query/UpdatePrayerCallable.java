/*
 * Binds one prayer name, a completed flag, a time and a date to the daoHolder's shared statement,
 * and runs it in a Room transaction that returns Unit. The 21 bindings follow the layout of
 * StatementFactory id 9: five groups of four, one per prayer, with the date last. The statement is
 * released after the transaction ends, even when the update throws.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdatePrayerCallable implements Callable {
    public final SalaatEntryDao daoHolder;
    public final String prayer;
    public final boolean completed;
    public final String time;
    public final String date;

    public UpdatePrayerCallable(SalaatEntryDao salaatEntryDao, String str, boolean z, String str2, String str3) {
        this.daoHolder = salaatEntryDao;
        this.prayer = str;
        this.completed = z;
        this.time = str2;
        this.date = str3;
    }

    @Override
    public final Object call() {
        // Holds 1 for true and 0 for false; it is computed once and bound at positions 2, 6, 10,
        // 14 and 18.
        long completedFlag;
        RoomDatabase transactionDatabase;
        SharedSQLiteStatement sharedStatement;
        sharedStatement = this.daoHolder.deleteStatement;
        transactionDatabase = this.daoHolder.database;
        androidx.sqlite.db.SupportSQLiteStatement statementWrapperAcquire = sharedStatement.acquire();
        // Each group binds the name at its first and third slots, the flag at its second and the
        // time at its fourth. With the id 9 text, prayer 'fajr', true and '05:10' set
        // fajr_completed to 1 and fajr_time to '05:10', while the other four groups keep their
        // columns.
        statementWrapperAcquire.bindString(1, this.prayer);
        if (this.completed) {
            completedFlag = 1;
        } else {
            completedFlag = 0;
        }
        statementWrapperAcquire.bindLong(2, completedFlag);
        statementWrapperAcquire.bindString(3, this.prayer);
        // A null time is bound as SQL NULL, which with the id 9 text writes NULL into the chosen
        // prayer's time column.
        if (this.time == null) {
            statementWrapperAcquire.bindNull(4);
        } else {
            statementWrapperAcquire.bindString(4, this.time);
        }
        statementWrapperAcquire.bindString(5, this.prayer);
        statementWrapperAcquire.bindLong(6, completedFlag);
        statementWrapperAcquire.bindString(7, this.prayer);
        if (this.time == null) {
            statementWrapperAcquire.bindNull(8);
        } else {
            statementWrapperAcquire.bindString(8, this.time);
        }
        statementWrapperAcquire.bindString(9, this.prayer);
        statementWrapperAcquire.bindLong(10, completedFlag);
        statementWrapperAcquire.bindString(11, this.prayer);
        if (this.time == null) {
            statementWrapperAcquire.bindNull(12);
        } else {
            statementWrapperAcquire.bindString(12, this.time);
        }
        statementWrapperAcquire.bindString(13, this.prayer);
        statementWrapperAcquire.bindLong(14, completedFlag);
        statementWrapperAcquire.bindString(15, this.prayer);
        if (this.time == null) {
            statementWrapperAcquire.bindNull(16);
        } else {
            statementWrapperAcquire.bindString(16, this.time);
        }
        statementWrapperAcquire.bindString(17, this.prayer);
        statementWrapperAcquire.bindLong(18, completedFlag);
        statementWrapperAcquire.bindString(19, this.prayer);
        if (this.time == null) {
            statementWrapperAcquire.bindNull(20);
        } else {
            statementWrapperAcquire.bindString(20, this.time);
        }
        // Position 21 is the last placeholder; with the id 9 text it is the WHERE date, so only
        // rows of that date change.
        statementWrapperAcquire.bindString(21, this.date);
        try {
            transactionDatabase.beginTransaction();
            try {
                statementWrapperAcquire.executeUpdateDelete();
                transactionDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                transactionDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statementWrapperAcquire);
        }
    }
}
