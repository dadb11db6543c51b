/*
 * Deletes rows from translations by translation id inside a Room transaction and returns Unit. It
 * uses the holder's shared statement for StatementFactory id 5, binds the id, runs it, and
 * releases the statement after the transaction ends, even on failure.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {
    public final StatementHolder daoHolder;
    public final int id;

    public DeleteByIdCallable(StatementHolder statementHolder, int i) {
        this.daoHolder = statementHolder;
        this.id = i;
    }

    @Override
    public final Object call() {
        RoomDatabase transactionDatabase;
        SharedSQLiteStatement sharedStatement;
        sharedStatement = this.daoHolder.deleteTranslationStatement;
        transactionDatabase = this.daoHolder.database;
        androidx.sqlite.db.SupportSQLiteStatement statementWrapperAcquire = sharedStatement.acquire();
        // The int id widens to a long for the single placeholder, which is translation_id, so
        // every row of that translation is deleted, not one row by primary key.
        statementWrapperAcquire.bindLong(1, this.id);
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
