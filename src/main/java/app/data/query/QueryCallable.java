/*
 * Runs a prepared Room query and maps its cursor to entities, with the id choosing the shape: 0
 * gives a list of TranslationEntity, 1 a list of ReadingProgressEntity, 2 a single
 * MemorizationEntity or null, and 3 or any other id a list of MemorizationEntity. Each case opens
 * the cursor through DBUtil and always closes it in a finally. Ids 0 to 3 also release the query
 * there; the default case leaves it to finalize, which releases it only for id 4.
 */
package app.data.query;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.braverix.app.data.local.entity.MemorizationEntity;
import com.braverix.app.data.local.entity.ReadingProgressEntity;
import com.braverix.app.data.local.entity.TranslationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable<Object> {
    /**
     * Fixed at construction, so one instance always takes the same case; values outside 0 to 3
     * share the default mapping.
     */
    public final int id;
    public final StatementHolder daoHolder;
    /**
     * Owned by this callable: ids 0 to 3 release it at the end of the first call, so a later call
     * on such an instance would reuse a query already handed back.
     */
    public final RoomSQLiteQuery queryStatement;

    public QueryCallable(StatementHolder statementHolder, RoomSQLiteQuery sqlQuery, int i) {
        this.id = i;
        this.daoHolder = statementHolder;
        this.queryStatement = sqlQuery;
    }

    @Override
    public final Object call() {
        // Each case holds its cursor for the whole case and returns its result only after the
        // finally has closed it.
        switch (this.id) {
            case 0: {
                // false and null ask DBUtil not to copy the cursor and pass no cancellation
                // signal.
                Cursor cursorQuery = androidx.room.util.DBUtil.query(this.daoHolder.database, this.queryStatement, false, null);
                ArrayList<TranslationEntity> arrayList;
                try {
                    // Column positions are looked up by name once, before the loop; a result
                    // missing any of these names throws here, and the finally still closes the
                    // cursor and releases the query.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "verse_id");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "verse_key");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "translation_id");
                    int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
                    int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "language");
                    int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "resource_name");
                    // Sized from the row count; an empty result gives an empty list, never null.
                    arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // verse_key and resource_name are checked with isNull and may map to null;
                        // the other columns are read as they are.
                        arrayList.add(new TranslationEntity(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4), cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getString(columnIndexOrThrow6), cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7)));
                    }
                } finally {
                    cursorQuery.close();
                    // Released after close, so the query returns to Room's pool only once the
                    // cursor no longer needs it.
                    this.queryStatement.release();
                }
                return arrayList;
            }
            case 1: {
                Cursor cursorQuery = androidx.room.util.DBUtil.query(this.daoHolder.database, this.queryStatement, false, null);
                ArrayList<ReadingProgressEntity> arrayList;
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "verse_key");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "read_count");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_read");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "time_spent");
                    arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Arguments follow the column order verse_key, read_count, last_read,
                        // time_spent; read_count is read as an int and the two time columns as
                        // longs.
                        arrayList.add(new ReadingProgressEntity(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2), cursorQuery.getLong(columnIndexOrThrow3), cursorQuery.getLong(columnIndexOrThrow4)));
                    }
                } finally {
                    cursorQuery.close();
                    this.queryStatement.release();
                }
                return arrayList;
            }
            case 2: {
                Cursor cursorQuery = androidx.room.util.DBUtil.query(this.daoHolder.database, this.queryStatement, false, null);
                MemorizationEntity memorizationEntity;
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "verse_key");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_memorized");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_reviewed");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "review_count");
                    // Only the first row is read; further rows are ignored, and an empty result
                    // returns null instead of throwing.
                    if (cursorQuery.moveToFirst()) {
                        String string = cursorQuery.getString(columnIndexOrThrow);
                        // is_memorized is stored as an integer: 0 maps to false and any other
                        // value, such as 1 or 2, maps to true.
                        boolean z = cursorQuery.getInt(columnIndexOrThrow2) != 0;
                        long j = cursorQuery.getLong(columnIndexOrThrow3);
                        int reviewCount = cursorQuery.getInt(columnIndexOrThrow4);
                        memorizationEntity = new MemorizationEntity(string, z, j, reviewCount);
                    } else {
                        memorizationEntity = null;
                    }
                } finally {
                    cursorQuery.close();
                    this.queryStatement.release();
                }
                return memorizationEntity;
            }
            case 3: {
                Cursor cursorQuery = androidx.room.util.DBUtil.query(this.daoHolder.database, this.queryStatement, false, null);
                ArrayList<MemorizationEntity> arrayList;
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "verse_key");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_memorized");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_reviewed");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "review_count");
                    // Same column mapping as case 2, but every row is collected, so an empty
                    // result gives an empty list.
                    arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new MemorizationEntity(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2) != 0, cursorQuery.getLong(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4)));
                    }
                } finally {
                    cursorQuery.close();
                    this.queryStatement.release();
                }
                return arrayList;
            }
            default: {
                // The query is kept for repeated runs and released in finalize().
                Cursor cursorQuery = androidx.room.util.DBUtil.query(this.daoHolder.database, this.queryStatement, false, null);
                ArrayList<MemorizationEntity> arrayList;
                try {
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "verse_key");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_memorized");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "last_reviewed");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "review_count");
                    arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Same mapping as case 3; ids such as 4 or 9 end up here.
                        arrayList.add(new MemorizationEntity(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getInt(columnIndexOrThrow2) != 0, cursorQuery.getLong(columnIndexOrThrow3), cursorQuery.getInt(columnIndexOrThrow4)));
                    }
                } finally {
                    cursorQuery.close();
                }
                return arrayList;
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only id 4 takes the release branch, which does not call super.finalize; every other id
        // falls through to Object.finalize.
        if (this.id != 4) {
            super.finalize();
        } else {
            this.queryStatement.release();
        }
    }
}
