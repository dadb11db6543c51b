package app.data.query;

import L1.u_2;
import L1.x_2;

import android.os.Binder;
import android.os.Process;

import java.util.concurrent.Callable;

import y4.A_2;

/**
 * Id 0 clears reading_progress and id 1 clears memorization. Any other id treats the target as a
 * loader task, so the cast fails if the target has another type.
 */
public final class ClearTablesCallable implements Callable {
    public final int id;
    public final Object target;

    public ClearTablesCallable(Object target, int i) {
        this.id = i;
        this.target = target;
    }

    @Override
    public final Object call() {
        u_2 transactionDatabase;
        x_2 sharedStatement;
        int i = this.id;
        if (i == 0) {
            StatementHolder statementHolder = (StatementHolder) this.target;
            transactionDatabase = statementHolder.database;
            sharedStatement = statementHolder.deleteAllReadingProgressStatement;
        } else if (i != 1) {
            // Background work of a loader task; the result is always posted.
            androidx.loader.content.a_2 loaderTask = (androidx.loader.content.a_2) this.target;
            // Set before the work starts, so the flag is already true if onLoadInBackground
            // throws.
            loaderTask.e.set(true);
            Object result = null;
            try {
                // 10 is Android's background thread priority.
                Process.setThreadPriority(10);
                result = loaderTask.n.onLoadInBackground();
                Binder.flushPendingCommands();
            } catch (Throwable th) {
                try {
                    // On failure d is set and a() still receives the null result before the
                    // exception propagates.
                    loaderTask.d.set(true);
                    throw th;
                } finally {
                    loaderTask.a(result);
                }
            }
            loaderTask.a(result);
            return result;
        } else {
            StatementHolder statementHolder2 = (StatementHolder) this.target;
            transactionDatabase = statementHolder2.database;
            sharedStatement = statementHolder2.deleteAllMemorizationStatement;
        }
        Q1.i_2 statementWrapperAcquire = sharedStatement.a();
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
