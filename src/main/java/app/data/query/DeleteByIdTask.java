package app.data.query;

import L1.u_2;
import L1.x_2;

import java.util.concurrent.Callable;

import y4.A_2;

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
        x_2 pool = currentDao.clearAdapter;
        u_2 db = currentDao.database;
        // The statement is taken and id is bound to parameter 1 before c(). The outer finally
        // hands it back through d() even if c(), the statement call or o() throws.
        Q1.i_2 statement = pool.a();
        statement.v(1, id);
        try {
            db.c();
            try {
                statement.c();
                db.o();
            } finally {
                db.j();
            }
        } finally {
            pool.d(statement);
        }
        return A_2.a;
    }
}
