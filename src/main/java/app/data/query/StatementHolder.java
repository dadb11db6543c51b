/*
 * Builds, once per database, the entity adapters and shared statements that the callables in this
 * package read from its fields. All of them are bound to the same database object, so a
 * transaction the callables open on database covers these statements.
 */
package app.data.query;

import adapter.EntityAdapter;

import com.braverix.app.data.local.BraverixDatabase_Impl;

public final class StatementHolder {
    /**
     * The object on which the callables begin and end their transactions around these statements.
     */
    public final BraverixDatabase_Impl database;
    public final EntityAdapter deleteAdapter;
    public final StatementFactory deleteAllMemorizationStatement;
    public final StatementFactory deleteAllReadingProgressStatement;
    public final StatementFactory deleteMemorizationByVerseStatement;
    public final StatementFactory deleteReadingProgressByVerseStatement;
    public final StatementFactory deleteTranslationStatement;
    public final EntityAdapter insertAdapter;
    public final EntityAdapter updateAdapter;

    public StatementHolder(BraverixDatabase_Impl braverixDatabase_Impl) {
        this.database = braverixDatabase_Impl;
        new EntityAdapter(braverixDatabase_Impl, 10);
        this.insertAdapter = new EntityAdapter(braverixDatabase_Impl, 11);
        this.updateAdapter = new EntityAdapter(braverixDatabase_Impl, 12);
        this.deleteAdapter = new EntityAdapter(braverixDatabase_Impl, 13);
        new EntityAdapter(braverixDatabase_Impl, 14);
        // Ids give the SQL in StatementFactory: 5 deletes translations by translation_id, 6 and 7
        // delete reading_progress and memorization rows by verse_key, and 0 and 1 further down
        // empty those two tables.
        this.deleteTranslationStatement = new StatementFactory(braverixDatabase_Impl, 5);
        this.deleteReadingProgressByVerseStatement = new StatementFactory(braverixDatabase_Impl, 6);
        this.deleteMemorizationByVerseStatement = new StatementFactory(braverixDatabase_Impl, 7);
        new StatementFactory(braverixDatabase_Impl, 8);
        this.deleteAllReadingProgressStatement = new StatementFactory(braverixDatabase_Impl, 0);
        this.deleteAllMemorizationStatement = new StatementFactory(braverixDatabase_Impl, 1);
        new StatementFactory(braverixDatabase_Impl, 2);
        new StatementFactory(braverixDatabase_Impl, 3);
        new StatementFactory(braverixDatabase_Impl, 4);
    }
}
