/*
 * Runs one table-wide delete from a StatementHolder inside a Room transaction and returns Unit, so
 * it works as a callable with no result. The id picks the shared statement. The statement is
 * acquired before the transaction opens and released only after the transaction ends, so it goes
 * back to its holder even when the delete throws.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Id 0 clears reading_progress and any other id clears memorization.
 */
public final class ClearTablesCallable implements Callable {
    public final int id;
    /**
     * Must be a StatementHolder; call() casts it in both branches, so any other object fails there
     * with a ClassCastException.
     */
    public final Object target;

    public ClearTablesCallable(Object target, int i) {
        this.id = i;
        this.target = target;
    }

    @Override
    public final Object call() {
        RoomDatabase transactionDatabase;
        SharedSQLiteStatement sharedStatement;
        int i = this.id;
        if (i == 0) {
            StatementHolder statementHolder = (StatementHolder) this.target;
            transactionDatabase = statementHolder.database;
            sharedStatement = statementHolder.deleteAllReadingProgressStatement;
        } else {
            StatementHolder statementHolder2 = (StatementHolder) this.target;
            transactionDatabase = statementHolder2.database;
            sharedStatement = statementHolder2.deleteAllMemorizationStatement;
        }
        androidx.sqlite.db.SupportSQLiteStatement statementWrapperAcquire = sharedStatement.acquire();
        try {
            transactionDatabase.beginTransaction();
            try {
                statementWrapperAcquire.executeUpdateDelete();
                // Marking success before endTransaction is what commits; if executeUpdateDelete
                // throws, this step is skipped and the delete rolls back.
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
