package app.data.query;

import L1.u_2;
import L1.x_2;

import java.util.concurrent.Callable;

import y4.A_2;

/**
 * Sets the completed flag and time for one named prayer on one date, leaving the other prayers'
 * columns unchanged.
 */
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
        // Stored as 1 or 0, and bound the same way into every prayer's completed slot.
        long completedFlag;
        u_2 transactionDatabase;
        x_2 sharedStatement;
        sharedStatement = this.daoHolder.updatePrayerStatement;
        transactionDatabase = this.daoHolder.database;
        Q1.i_2 statementWrapperAcquire = sharedStatement.a();
        // Each prayer uses four slots: name, flag, name, time. For prayer k (fajr=0 to isha=4)
        // these are 4k+1 to 4k+4, so dhuhr uses 5 to 8 and isha 17 to 20.
        statementWrapperAcquire.e(1, this.prayer);
        if (this.completed) {
            completedFlag = 1;
        } else {
            completedFlag = 0;
        }
        statementWrapperAcquire.v(2, completedFlag);
        statementWrapperAcquire.e(3, this.prayer);
        // A null time goes through M(...) rather than e(...), so the matched prayer's time is
        // cleared, not skipped.
        if (this.time == null) {
            statementWrapperAcquire.M(4);
        } else {
            statementWrapperAcquire.e(4, this.time);
        }
        // The name is bound into every CASE. Only the one equal to 'fajr', 'dhuhr', 'asr',
        // 'maghrib' or 'isha' (case-sensitive) changes columns. Any other name still runs but
        // changes nothing.
        statementWrapperAcquire.e(5, this.prayer);
        statementWrapperAcquire.v(6, completedFlag);
        statementWrapperAcquire.e(7, this.prayer);
        if (this.time == null) {
            statementWrapperAcquire.M(8);
        } else {
            statementWrapperAcquire.e(8, this.time);
        }
        statementWrapperAcquire.e(9, this.prayer);
        statementWrapperAcquire.v(10, completedFlag);
        statementWrapperAcquire.e(11, this.prayer);
        if (this.time == null) {
            statementWrapperAcquire.M(12);
        } else {
            statementWrapperAcquire.e(12, this.time);
        }
        statementWrapperAcquire.e(13, this.prayer);
        statementWrapperAcquire.v(14, completedFlag);
        statementWrapperAcquire.e(15, this.prayer);
        if (this.time == null) {
            statementWrapperAcquire.M(16);
        } else {
            statementWrapperAcquire.e(16, this.time);
        }
        statementWrapperAcquire.e(17, this.prayer);
        statementWrapperAcquire.v(18, completedFlag);
        statementWrapperAcquire.e(19, this.prayer);
        if (this.time == null) {
            statementWrapperAcquire.M(20);
        } else {
            statementWrapperAcquire.e(20, this.time);
        }
        // Slot 21 is the WHERE date. A date with no row updates nothing.
        statementWrapperAcquire.e(21, this.date);
        try {
            transactionDatabase.c();
            try {
                statementWrapperAcquire.c();
                transactionDatabase.o();
                return A_2.a;
            } finally {
                transactionDatabase.j();
            }
        } finally {
            sharedStatement.d(statementWrapperAcquire);
        }
    }
}
