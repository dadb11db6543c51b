/*
 * Deletes the rows for one verse key from either memorization or reading_progress inside a Room
 * transaction, and returns Unit. Any non-zero id takes the memorization statement and id 0 takes
 * the reading_progress one. Both paths acquire the holder's shared statement, bind the key to its
 * only placeholder, commit, and release the statement after the transaction ends.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByVerseKeyCallable implements Callable {
    /**
     * Only zero versus non-zero matters: 0 gives reading_progress, while 1, -1 or 7 all give
     * memorization.
     */
    public final int id;
    public final StatementHolder daoHolder;
    public final String verseKey;

    public DeleteByVerseKeyCallable(StatementHolder statementHolder, String str, int i) {
        this.id = i;
        this.daoHolder = statementHolder;
        this.verseKey = str;
    }

    @Override
    public final Object call() {
        RoomDatabase transactionDatabase;
        SharedSQLiteStatement sharedStatement;
        if (this.id != 0) {
            sharedStatement = this.daoHolder.deleteMemorizationByVerseStatement;
            transactionDatabase = this.daoHolder.database;
            androidx.sqlite.db.SupportSQLiteStatement statementWrapperAcquire = sharedStatement.acquire();
            statementWrapperAcquire.bindString(1, this.verseKey);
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
        // Reached only when id is 0, because the branch above returns or throws on every path.
        sharedStatement = this.daoHolder.deleteReadingProgressByVerseStatement;
        transactionDatabase = this.daoHolder.database;
        androidx.sqlite.db.SupportSQLiteStatement statementWrapperAcquire2 = sharedStatement.acquire();
        statementWrapperAcquire2.bindString(1, this.verseKey);
        try {
            transactionDatabase.beginTransaction();
            try {
                statementWrapperAcquire2.executeUpdateDelete();
                // Without this call, endTransaction rolls the delete back.
                transactionDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                transactionDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(statementWrapperAcquire2);
        }
    }
}
