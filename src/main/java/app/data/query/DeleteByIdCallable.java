package app.data.query;

import L1.u_2;
import L1.x_2;

import java.util.concurrent.Callable;

import y4.A_2;

/**
 * Deletes one translation. Despite its name, the id field is the translation_id value bound into
 * the statement, not a selector.
 */
public final class DeleteByIdCallable implements Callable {
    public final StatementHolder daoHolder;
    public final int id;

    public DeleteByIdCallable(StatementHolder statementHolder, int i) {
        this.daoHolder = statementHolder;
        this.id = i;
    }

    @Override
    public final Object call() {
        u_2 transactionDatabase;
        x_2 sharedStatement;
        sharedStatement = this.daoHolder.deleteTranslationStatement;
        transactionDatabase = this.daoHolder.database;
        Q1.i_2 statementWrapperAcquire = sharedStatement.a();
        statementWrapperAcquire.v(1, this.id);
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
            // Runs in the outer finally, so the statement is handed back even when the transaction
            // calls throw.
            sharedStatement.d(statementWrapperAcquire);
        }
    }
}
