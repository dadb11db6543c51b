/*
 * Groups one database with the helpers built over it: SalaatEntryQuery reads the database field to
 * run queries, and SalaatEntryWriter reads database, insertAdapter and entityUpsertAdapter to
 * write entries inside transactions.
 */
package app.data.query;

import com.braverix.app.data.local.BraverixDatabase_Impl;

import app.work2.a_2;

import app.work2.EntityUpsertAdapter;

public final class SalaatEntryDao {
    public final BraverixDatabase_Impl database;
    public final a_2 insertAdapter;
    public final EntityUpsertAdapter entityUpsertAdapter;
    public final StatementFactory deleteStatement;

    public SalaatEntryDao(BraverixDatabase_Impl db) {
        this.database = db;
        this.insertAdapter = new a_2(db, 15);
        this.entityUpsertAdapter = new EntityUpsertAdapter(db, 3);
        this.deleteStatement = new StatementFactory(db, 9);
        new StatementFactory(db, 10);
        new StatementFactory(db, 11);
        new StatementFactory(db, 12);
    }
}
