package app.data.query;

import L1.u_2;
import L1.x_2;

import java.util.concurrent.Callable;

import y4.A_2;

/**
 * Deletes rows for one verse key. An id of 0 targets reading_progress, and any other id targets
 * memorization.
 */
public final class DeleteByVerseKeyCallable implements Callable {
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
        u_2 transactionDatabase;
        x_2 sharedStatement;
        if (this.id != 0) {
            sharedStatement = this.daoHolder.deleteMemorizationByVerseStatement;
            transactionDatabase = this.daoHolder.database;
            Q1.i_2 statementWrapperAcquire = sharedStatement.a();
            // The statement is shared, so the key is bound right after a() and before it runs. d()
            // in the outer finally hands it back on every path.
            statementWrapperAcquire.e(1, this.verseKey);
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
        sharedStatement = this.daoHolder.deleteReadingProgressByVerseStatement;
        transactionDatabase = this.daoHolder.database;
        Q1.i_2 statementWrapperAcquire2 = sharedStatement.a();
        statementWrapperAcquire2.e(1, this.verseKey);
        try {
            transactionDatabase.c();
            try {
                statementWrapperAcquire2.c();
                transactionDatabase.o();
                return A_2.a;
            } finally {
                transactionDatabase.j();
            }
        } finally {
            sharedStatement.d(statementWrapperAcquire2);
        }
    }
}
