/*
 * Adapts an Android SQLiteStatement to SqliteStatement: insert returns the row id from
 * executeInsert, and update returns the affected-row count from executeUpdateDelete. The statement
 * is also passed to the DownloadStatus superclass.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import storage.sqlite.SqliteStatement;

public final class StatementWrapper extends DownloadStatus implements SqliteStatement {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final long insert() {
        return statement.executeInsert();
    }

    @Override
    public final int update() {
        return statement.executeUpdateDelete();
    }
}
