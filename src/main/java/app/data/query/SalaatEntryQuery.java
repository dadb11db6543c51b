/*
 * Turns a Room query prepared elsewhere into SalaatEntryEntity objects when call runs, so the SQL,
 * its arguments and the mode all come from the caller. The dao supplies only the database. Both
 * branches look up the same 23 columns by name, map each row the same way, and then close the
 * cursor and release the statement in a finally block. Because of that release, each instance
 * should be called once.
 */
package app.data.query;


import android.database.Cursor;

import com.braverix.app.data.local.entity.SalaatEntryEntity;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a salaat entry query. Mode 0 returns every row as a list, any other mode
 * returns the first row or null.
 */
public final class SalaatEntryQuery implements Callable<Object> {
    /**
     * Picks the branch in call: 0 reads every row, and any other value, such as 1 or -1, falls to
     * the default branch.
     */
    public final int mode;
    /**
     * Only its database field is read here; the DAO's adapters and statements are not touched by
     * queries.
     */
    public final SalaatEntryDao dao;
    /**
     * Arrives with its SQL and arguments already set; this class binds nothing, it only runs the
     * query and then releases it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three values as given with no null checks, so a null dao or statement fails only
     * later, inside call.
     */
    public SalaatEntryQuery(SalaatEntryDao dao, RoomSQLiteQuery statement, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The result type depends on the mode, so callers must cast: an ArrayList of SalaatEntryEntity
     * for mode 0, otherwise a single SalaatEntryEntity or null. Both branches return from inside
     * the switch, so no code follows it.
     */
    @Override
    public Object call() {
        switch (this.mode) {
            // List branch: every row the query returns becomes one entity, in cursor order.
            case 0: {
                // Opened outside the try, so the finally block only has to deal with a cursor that
                // was actually obtained.
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // Each index is looked up by column name once, before the loop, so the column
                    // order in the SQL does not matter. getColumnIndexOrThrow throws when a name
                    // is missing, so a query that lacks any of these columns fails before any row
                    // is read, and the finally block still closes the cursor.
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int fajrCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fajr_completed");
                    int fajrTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fajr_time");
                    int fajrIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fajr_is_qadha");
                    int fajrOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fajr_on_time");
                    int dhuhrCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhuhr_completed");
                    int dhuhrTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhuhr_time");
                    int dhuhrIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhuhr_is_qadha");
                    int dhuhrOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhuhr_on_time");
                    int asrCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asr_completed");
                    int asrTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asr_time");
                    int asrIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asr_is_qadha");
                    int asrOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asr_on_time");
                    int maghribCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maghrib_completed");
                    int maghribTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maghrib_time");
                    int maghribIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maghrib_is_qadha");
                    int maghribOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maghrib_on_time");
                    int ishaCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isha_completed");
                    int ishaTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isha_time");
                    int ishaIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isha_is_qadha");
                    int ishaOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isha_on_time");
                    int completionPercentageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completion_percentage");
                    int isBackfilledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_backfilled");
                    // Sized to the row count. With no rows the loop never runs, and an empty list
                    // is returned rather than null.
                    ArrayList<SalaatEntryEntity> entries = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one, and the loop ends after the last row.
                    while (cursor.moveToNext()) {
                        // The date and every *_completed column are read with no isNull check, so
                        // the code treats them as required values.
                        String date = cursor.getString(dateIndex);
                        // Stored integers become booleans by comparing with zero: 0 gives false,
                        // and 1 or any other non-zero value gives true.
                        boolean fajrCompleted = cursor.getInt(fajrCompletedIndex) != 0;
                        // A SQL NULL in a time column stays a Java null and is not turned into a
                        // string.
                        String fajrTime = cursor.isNull(fajrTimeIndex) ? null : cursor.getString(fajrTimeIndex);
                        // Nullable flags go through an Integer so that NULL can be told apart from
                        // 0. NULL stays null, 0 becomes Boolean false and 1 becomes Boolean true,
                        // which gives each flag three states. isNull is checked first because
                        // getInt alone cannot signal NULL.
                        Integer fajrIsQadhaValue = cursor.isNull(fajrIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(fajrIsQadhaIndex));
                        Boolean fajrIsQadha = fajrIsQadhaValue == null ? null : Boolean.valueOf(fajrIsQadhaValue.intValue() != 0);
                        Integer fajrOnTimeValue = cursor.isNull(fajrOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(fajrOnTimeIndex));
                        Boolean fajrOnTime = fajrOnTimeValue == null ? null : Boolean.valueOf(fajrOnTimeValue.intValue() != 0);
                        // The same four reads repeat for dhuhr, asr, maghrib and isha. Each prayer
                        // reads its completed, time, is_qadha and on_time columns in that order.
                        boolean dhuhrCompleted = cursor.getInt(dhuhrCompletedIndex) != 0;
                        String dhuhrTime = cursor.isNull(dhuhrTimeIndex) ? null : cursor.getString(dhuhrTimeIndex);
                        Integer dhuhrIsQadhaValue = cursor.isNull(dhuhrIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(dhuhrIsQadhaIndex));
                        Boolean dhuhrIsQadha = dhuhrIsQadhaValue == null ? null : Boolean.valueOf(dhuhrIsQadhaValue.intValue() != 0);
                        Integer dhuhrOnTimeValue = cursor.isNull(dhuhrOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(dhuhrOnTimeIndex));
                        Boolean dhuhrOnTime = dhuhrOnTimeValue == null ? null : Boolean.valueOf(dhuhrOnTimeValue.intValue() != 0);
                        boolean asrCompleted = cursor.getInt(asrCompletedIndex) != 0;
                        String asrTime = cursor.isNull(asrTimeIndex) ? null : cursor.getString(asrTimeIndex);
                        Integer asrIsQadhaValue = cursor.isNull(asrIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(asrIsQadhaIndex));
                        Boolean asrIsQadha = asrIsQadhaValue == null ? null : Boolean.valueOf(asrIsQadhaValue.intValue() != 0);
                        Integer asrOnTimeValue = cursor.isNull(asrOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(asrOnTimeIndex));
                        Boolean asrOnTime = asrOnTimeValue == null ? null : Boolean.valueOf(asrOnTimeValue.intValue() != 0);
                        boolean maghribCompleted = cursor.getInt(maghribCompletedIndex) != 0;
                        String maghribTime = cursor.isNull(maghribTimeIndex) ? null : cursor.getString(maghribTimeIndex);
                        Integer maghribIsQadhaValue = cursor.isNull(maghribIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(maghribIsQadhaIndex));
                        Boolean maghribIsQadha = maghribIsQadhaValue == null ? null : Boolean.valueOf(maghribIsQadhaValue.intValue() != 0);
                        Integer maghribOnTimeValue = cursor.isNull(maghribOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(maghribOnTimeIndex));
                        Boolean maghribOnTime = maghribOnTimeValue == null ? null : Boolean.valueOf(maghribOnTimeValue.intValue() != 0);
                        boolean ishaCompleted = cursor.getInt(ishaCompletedIndex) != 0;
                        String ishaTime = cursor.isNull(ishaTimeIndex) ? null : cursor.getString(ishaTimeIndex);
                        Integer ishaIsQadhaValue = cursor.isNull(ishaIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(ishaIsQadhaIndex));
                        Boolean ishaIsQadha = ishaIsQadhaValue == null ? null : Boolean.valueOf(ishaIsQadhaValue.intValue() != 0);
                        // isha_on_time is turned into a Boolean inline in the constructor call
                        // below, using the same null rule as the other flags.
                        Integer ishaOnTimeValue = cursor.isNull(ishaOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(ishaOnTimeIndex));
                        // Arguments are positional and must match the SalaatEntryEntity
                        // constructor. The order is date, then completed, time, is_qadha and
                        // on_time for each prayer from fajr to isha, then completion_percentage as
                        // a float and is_backfilled as a boolean, 23 in all. Swapping two
                        // arguments of the same type would still compile but would put values in
                        // the wrong fields.
                        entries.add(new SalaatEntryEntity(date, fajrCompleted, fajrTime, fajrIsQadha, fajrOnTime, dhuhrCompleted, dhuhrTime, dhuhrIsQadha, dhuhrOnTime, asrCompleted, asrTime, asrIsQadha, asrOnTime, maghribCompleted, maghribTime, maghribIsQadha, maghribOnTime, ishaCompleted, ishaTime, ishaIsQadha, ishaOnTimeValue == null ? null : Boolean.valueOf(ishaOnTimeValue.intValue() != 0), cursor.getFloat(completionPercentageIndex), cursor.getInt(isBackfilledIndex) != 0));
                    }
                    // Returned from inside the try, so the cursor is closed and the statement
                    // released before the caller gets the list.
                    return entries;
                } finally {
                    // Runs on success and on any exception, including a missing column. The cursor
                    // is closed before the statement is released.
                    cursor.close();
                    // Hands the RoomSQLiteQuery back to Room, so this instance must not be called
                    // again after call returns.
                    this.statement.release();
                }
            }
            // Reached for every mode except 0. It maps the same columns the same way as the list
            // branch but reads at most one row.
            default: {
                // Set on both arms of the if below, so it always has a value at the return.
                SalaatEntryEntity salaatEntryEntity;
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // The same 23 lookups as the list branch, again throwing before any read if a
                    // column is absent.
                    int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int fajrCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fajr_completed");
                    int fajrTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fajr_time");
                    int fajrIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fajr_is_qadha");
                    int fajrOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fajr_on_time");
                    int dhuhrCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhuhr_completed");
                    int dhuhrTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhuhr_time");
                    int dhuhrIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhuhr_is_qadha");
                    int dhuhrOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhuhr_on_time");
                    int asrCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asr_completed");
                    int asrTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asr_time");
                    int asrIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asr_is_qadha");
                    int asrOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "asr_on_time");
                    int maghribCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maghrib_completed");
                    int maghribTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maghrib_time");
                    int maghribIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maghrib_is_qadha");
                    int maghribOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maghrib_on_time");
                    int ishaCompletedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isha_completed");
                    int ishaTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isha_time");
                    int ishaIsQadhaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isha_is_qadha");
                    int ishaOnTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isha_on_time");
                    int completionPercentageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completion_percentage");
                    int isBackfilledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_backfilled");
                    // moveToFirst is false for an empty result, which gives null. When several
                    // rows match, only the first is mapped and the rest are ignored, so the SQL's
                    // ordering decides which entry comes back.
                    if (cursor.moveToFirst()) {
                        String date = cursor.getString(dateIndex);
                        boolean fajrCompleted = cursor.getInt(fajrCompletedIndex) != 0;
                        // Same conversions as the list branch: required values are read directly,
                        // and nullable ones keep NULL as null.
                        String fajrTime = cursor.isNull(fajrTimeIndex) ? null : cursor.getString(fajrTimeIndex);
                        Integer fajrIsQadhaValue = cursor.isNull(fajrIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(fajrIsQadhaIndex));
                        Boolean fajrIsQadha = fajrIsQadhaValue == null ? null : Boolean.valueOf(fajrIsQadhaValue.intValue() != 0);
                        Integer fajrOnTimeValue = cursor.isNull(fajrOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(fajrOnTimeIndex));
                        Boolean fajrOnTime = fajrOnTimeValue == null ? null : Boolean.valueOf(fajrOnTimeValue.intValue() != 0);
                        boolean dhuhrCompleted = cursor.getInt(dhuhrCompletedIndex) != 0;
                        String dhuhrTime = cursor.isNull(dhuhrTimeIndex) ? null : cursor.getString(dhuhrTimeIndex);
                        Integer dhuhrIsQadhaValue = cursor.isNull(dhuhrIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(dhuhrIsQadhaIndex));
                        Boolean dhuhrIsQadha = dhuhrIsQadhaValue == null ? null : Boolean.valueOf(dhuhrIsQadhaValue.intValue() != 0);
                        Integer dhuhrOnTimeValue = cursor.isNull(dhuhrOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(dhuhrOnTimeIndex));
                        Boolean dhuhrOnTime = dhuhrOnTimeValue == null ? null : Boolean.valueOf(dhuhrOnTimeValue.intValue() != 0);
                        boolean asrCompleted = cursor.getInt(asrCompletedIndex) != 0;
                        String asrTime = cursor.isNull(asrTimeIndex) ? null : cursor.getString(asrTimeIndex);
                        Integer asrIsQadhaValue = cursor.isNull(asrIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(asrIsQadhaIndex));
                        Boolean asrIsQadha = asrIsQadhaValue == null ? null : Boolean.valueOf(asrIsQadhaValue.intValue() != 0);
                        Integer asrOnTimeValue = cursor.isNull(asrOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(asrOnTimeIndex));
                        Boolean asrOnTime = asrOnTimeValue == null ? null : Boolean.valueOf(asrOnTimeValue.intValue() != 0);
                        boolean maghribCompleted = cursor.getInt(maghribCompletedIndex) != 0;
                        String maghribTime = cursor.isNull(maghribTimeIndex) ? null : cursor.getString(maghribTimeIndex);
                        Integer maghribIsQadhaValue = cursor.isNull(maghribIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(maghribIsQadhaIndex));
                        Boolean maghribIsQadha = maghribIsQadhaValue == null ? null : Boolean.valueOf(maghribIsQadhaValue.intValue() != 0);
                        Integer maghribOnTimeValue = cursor.isNull(maghribOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(maghribOnTimeIndex));
                        Boolean maghribOnTime = maghribOnTimeValue == null ? null : Boolean.valueOf(maghribOnTimeValue.intValue() != 0);
                        boolean ishaCompleted = cursor.getInt(ishaCompletedIndex) != 0;
                        String ishaTime = cursor.isNull(ishaTimeIndex) ? null : cursor.getString(ishaTimeIndex);
                        Integer ishaIsQadhaValue = cursor.isNull(ishaIsQadhaIndex) ? null : Integer.valueOf(cursor.getInt(ishaIsQadhaIndex));
                        Boolean ishaIsQadha = ishaIsQadhaValue == null ? null : Boolean.valueOf(ishaIsQadhaValue.intValue() != 0);
                        Integer ishaOnTimeValue = cursor.isNull(ishaOnTimeIndex) ? null : Integer.valueOf(cursor.getInt(ishaOnTimeIndex));
                        // Same positional order as in the list branch, so any change to the
                        // SalaatEntryEntity constructor has to be made in both places.
                        salaatEntryEntity = new SalaatEntryEntity(date, fajrCompleted, fajrTime, fajrIsQadha, fajrOnTime, dhuhrCompleted, dhuhrTime, dhuhrIsQadha, dhuhrOnTime, asrCompleted, asrTime, asrIsQadha, asrOnTime, maghribCompleted, maghribTime, maghribIsQadha, maghribOnTime, ishaCompleted, ishaTime, ishaIsQadha, ishaOnTimeValue == null ? null : Boolean.valueOf(ishaOnTimeValue.intValue() != 0), cursor.getFloat(completionPercentageIndex), cursor.getInt(isBackfilledIndex) != 0);
                    } else {
                        // No match is reported as null rather than by an exception, so callers
                        // must check the result.
                        salaatEntryEntity = null;
                    }
                    return salaatEntryEntity;
                } finally {
                    // As in the list branch, cleanup runs whether or not a row was found and
                    // whether or not mapping threw.
                    cursor.close();
                    this.statement.release();
                }
            }
        }
    }
}
