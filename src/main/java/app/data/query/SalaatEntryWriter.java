/*
 * Performs one write of the held entry as a Callable that returns Unit. Each write is wrapped in a
 * transaction on the dao's database, and the mode picks which dao helper carries it out.
 */
package app.data.query;

import androidx.room.RoomDatabase;

import com.braverix.app.data.local.entity.SalaatEntryEntity;

import adapter.EntityChangeAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes a salaat entry inside a transaction. Mode 0 inserts it, any other mode
 * goes through the upsert adapter.
 */
public final class SalaatEntryWriter implements Callable<Object> {
    public final int mode;
    public final SalaatEntryDao dao;
    public final SalaatEntryEntity entry;

    public SalaatEntryWriter(SalaatEntryDao dao, SalaatEntryEntity entry, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.entry = entry;
    }

    @Override
    public Object call() {
        switch (this.mode) {
            case 0: {
                RoomDatabase transactionDatabase = this.dao.database;
                transactionDatabase.beginTransaction();
                try {
                    this.dao.insertAdapter.insert(this.entry);
                    // Marks the work as successful. If insert throws, this line is skipped and
                    // endTransaction rolls the insert back.
                    transactionDatabase.setTransactionSuccessful();
                } finally {
                    transactionDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                RoomDatabase transactionDatabase = this.dao.database;
                transactionDatabase.beginTransaction();
                try {
                    EntityChangeAdapter entityUpsertAdapter = this.dao.entityUpsertAdapter;
                    SalaatEntryEntity salaatEntryEntity = this.entry;
                    // The statement is acquired, bound with the entry, executed and released in a
                    // nested finally, so it returns to the adapter even when bind or execution
                    // throws. The changed-row count from executeUpdateDelete is discarded.
                    SupportSQLiteStatement statement = entityUpsertAdapter.acquire();
                    try {
                        entityUpsertAdapter.bind(statement, salaatEntryEntity);
                        statement.executeUpdateDelete();
                    } finally {
                        entityUpsertAdapter.release(statement);
                    }
                    transactionDatabase.setTransactionSuccessful();
                } finally {
                    transactionDatabase.endTransaction();
                }
                // Unit.INSTANCE carries no data; it only gives Kotlin callers a unit result.
                return Unit.INSTANCE;
            }
        }
    }
}
