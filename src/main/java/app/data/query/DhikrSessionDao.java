package app.data.query;

import com.braverix.app.data.local.BraverixDatabase_Impl;

/**
 * DhikrSessionDao
 * Data access object for dhikr sessions.
 */
public final class DhikrSessionDao {
    public final BraverixDatabase_Impl database;
    public final g2.a_2 insertAdapter;

    /**
     * DatabaseTask types 0 and 1 use database and insertAdapter from here. These two fields are
     * the only state this class keeps.
     */
    public DhikrSessionDao(BraverixDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new g2.a_2(database, 7);
        // The other adapters and statements are constructed but not kept.
        new g2.k(database, 1);
        new g2.e_2(database, 20);
        new g2.e_2(database, 21);
        new g2.e_2(database, 22);
    }

}
