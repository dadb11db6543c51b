/*
 * Maps the rows of a goal query into GoalEntity objects, reading 29 columns by name and turning
 * SQL NULL in the optional ones into null references. Types 0 and 1 return an ArrayList of every
 * row, and any other type returns the first row's entity, or null when there is none. Type 0 and
 * the default branch close the cursor and release the query at the end of call(). Type 1 closes
 * only the cursor and releases the query in finalize(), so its call() can run the same query more
 * than once. The SQL and its arguments come from the query passed in; this class only runs it and
 * maps the result.
 */
package app.data.query;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.braverix.app.data.local.BraverixDatabase_Impl;
import com.braverix.app.data.local.entity.GoalEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads goal rows from a query cursor into GoalEntity objects.
 * Task type 0 and 1 return a list, any other type a single goal or null.
 */
public final class GoalQueryTask implements Callable {
    /**
     * Picks the branch in call() and decides in finalize() whether the query is released there;
     * only type 1 defers the release.
     */
    public final int taskType;
    /**
     * Supplies the database the query runs against.
     */
    public final GoalDao dao;
    /**
     * Released by call() for types other than 1 and by finalize() for type 1, so after a type-0 or
     * default call() it must not be used again.
     */
    public final RoomSQLiteQuery query;

    /**
     * The arguments come in the order dao, query, type, which differs from the field order; none
     * of them is checked here.
     */
    public GoalQueryTask(GoalDao goalDao, RoomSQLiteQuery sqlQuery, int n) {
        this.taskType = n;
        this.dao = goalDao;
        this.query = sqlQuery;
    }

    /**
     * Each branch runs its query synchronously on the calling thread and either returns the mapped
     * result or lets a database or column-lookup exception propagate after its finally block.
     */
    @Override
    public final Object call() {
        // Any value other than 0 and 1, negatives included, takes the single-row default branch.
        switch (this.taskType) {
            case 0:
                GoalDao goalDao = this.dao;
                BraverixDatabase_Impl database = goalDao.database;
                RoomSQLiteQuery sqlQuery = this.query;
                // false asks Room not to copy the cursor into memory and null supplies no
                // cancellation signal, so rows are read from the live cursor, which finally must
                // close.
                Cursor cursor = androidx.room.util.DBUtil.query(database, sqlQuery, false, null);
                try {
                    // Every column index is found by name before any row is read, so the column
                    // order in the query does not matter. A column missing from the result makes
                    // the lookup throw before mapping starts.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int priorityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    int targetValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "target_value");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int startDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int endDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    // The JSON columns are taken as raw strings; nothing here parses them.
                    int currentProgressJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "current_progress_json");
                    int recurrenceJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurrence_json");
                    int remindersJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reminders_json");
                    int quranConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quran_config_json");
                    int memorizationConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memorization_config_json");
                    int dhikrConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhikr_config_json");
                    int prayerConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "prayer_config_json");
                    int customConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "custom_config_json");
                    int completionHistoryJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completion_history_json");
                    int milestonesJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "milestones_json");
                    int achievementsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "achievements_json");
                    int tagsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags_json");
                    int colorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int iconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    // is_public, created_by and analytics_json complete the lookup list, giving
                    // the 29 columns the entity is built from.
                    int isPublicIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_public");
                    int createdByIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
                    int analyticsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "analytics_json");
                    // getCount() gives the initial capacity only; zero rows yield an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id, type and title, like status, priority and the JSON columns read
                        // without an isNull check, are passed on as the cursor returns them.
                        String id = cursor.getString(idIndex);
                        String type = cursor.getString(typeIndex);
                        String title = cursor.getString(titleIndex);
                        // description and category are checked with isNull first, so a SQL NULL
                        // stays null in the entity.
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String status = cursor.getString(statusIndex);
                        String priority = cursor.getString(priorityIndex);
                        // target_value is read as an int, and created_at and start_date as longs;
                        // these three are primitive values in the entity.
                        int targetValue = cursor.getInt(targetValueIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        long startDate = cursor.getLong(startDateIndex);
                        // end_date is boxed to Long so that a missing end date can be null, unlike
                        // the primitive createdAt and startDate.
                        Long endDate = cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex));
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        // current_progress_json, recurrence_json and reminders_json are read
                        // without an isNull check, unlike the five config columns that follow.
                        String currentProgressJson = cursor.getString(currentProgressJsonIndex);
                        String recurrenceJson = cursor.getString(recurrenceJsonIndex);
                        String remindersJson = cursor.getString(remindersJsonIndex);
                        // The five config columns, one per goal kind, are each nullable.
                        String quranConfigJson = cursor.isNull(quranConfigJsonIndex) ? null : cursor.getString(quranConfigJsonIndex);
                        String memorizationConfigJson = cursor.isNull(memorizationConfigJsonIndex) ? null : cursor.getString(memorizationConfigJsonIndex);
                        String dhikrConfigJson = cursor.isNull(dhikrConfigJsonIndex) ? null : cursor.getString(dhikrConfigJsonIndex);
                        String prayerConfigJson = cursor.isNull(prayerConfigJsonIndex) ? null : cursor.getString(prayerConfigJsonIndex);
                        String customConfigJson = cursor.isNull(customConfigJsonIndex) ? null : cursor.getString(customConfigJsonIndex);
                        // completion_history_json, milestones_json and achievements_json are read
                        // directly, while tags_json, color and icon, which follow, are nullable.
                        String completionHistoryJson = cursor.getString(completionHistoryJsonIndex);
                        String milestonesJson = cursor.getString(milestonesJsonIndex);
                        String achievementsJson = cursor.getString(achievementsJsonIndex);
                        String tagsJson = cursor.isNull(tagsJsonIndex) ? null : cursor.getString(tagsJsonIndex);
                        String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                        // is_public is read in two steps to keep three states: NULL gives null, 0
                        // gives false, and any other integer, such as 1 or 2, gives true.
                        Integer isPublicValue = cursor.isNull(isPublicIndex) ? null : Integer.valueOf(cursor.getInt(isPublicIndex));
                        Boolean isPublic = isPublicValue == null ? null : isPublicValue != 0;
                        String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                        // created_by and analytics_json are nullable like the other optional text
                        // columns.
                        String analyticsJson = cursor.isNull(analyticsJsonIndex) ? null : cursor.getString(analyticsJsonIndex);
                        // GoalEntity takes its 29 values by position, so this argument order must
                        // match its constructor. Swapping two String columns would still compile
                        // but would store the values in the wrong fields.
                        arrayList.add(new GoalEntity(id, type, title, description, category, status, priority, targetValue, createdAt, startDate, endDate, updatedAt, currentProgressJson, recurrenceJson, remindersJson, quranConfigJson, memorizationConfigJson, dhikrConfigJson, prayerConfigJson, customConfigJson, completionHistoryJson, milestonesJson, achievementsJson, tagsJson, color, icon, isPublic, createdBy, analyticsJson));
                    }
                    // Returned from inside try, so finally closes the cursor and releases the
                    // query before the caller receives the list.
                    return arrayList;
                }
                finally {
                    // Runs alike for an empty result, a full result or an exception during
                    // mapping.
                    cursor.close();
                    // After this release the query belongs to Room's pool again, so a type-0 task
                    // should not be called a second time.
                    sqlQuery.release();
                }
            case 1:
                // Reuses the locals declared in case 0. Java switch cases share one scope, so
                // those declarations are visible here even though case 0's code did not run.
                goalDao = this.dao;
                sqlQuery = this.query;
                // Same cursor options as type 0, with the same column mapping row for row.
                cursor = androidx.room.util.DBUtil.query(goalDao.database, sqlQuery, false, null);
                try {
                    // The lookups repeat the type-0 list exactly, so a change to the goal columns
                    // has to be made in all three branches.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int priorityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    int targetValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "target_value");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int startDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int endDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    int currentProgressJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "current_progress_json");
                    int recurrenceJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurrence_json");
                    int remindersJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reminders_json");
                    int quranConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quran_config_json");
                    int memorizationConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memorization_config_json");
                    int dhikrConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhikr_config_json");
                    int prayerConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "prayer_config_json");
                    int customConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "custom_config_json");
                    int completionHistoryJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completion_history_json");
                    int milestonesJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "milestones_json");
                    int achievementsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "achievements_json");
                    int tagsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags_json");
                    int colorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int iconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isPublicIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_public");
                    int createdByIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
                    int analyticsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "analytics_json");
                    // For type 1 an empty result also gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String type = cursor.getString(typeIndex);
                        String title = cursor.getString(titleIndex);
                        String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        String category = cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex);
                        String status = cursor.getString(statusIndex);
                        String priority = cursor.getString(priorityIndex);
                        int targetValue = cursor.getInt(targetValueIndex);
                        long createdAt = cursor.getLong(createdAtIndex);
                        long startDate = cursor.getLong(startDateIndex);
                        Long endDate = cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex));
                        long updatedAt = cursor.getLong(updatedAtIndex);
                        String currentProgressJson = cursor.getString(currentProgressJsonIndex);
                        String recurrenceJson = cursor.getString(recurrenceJsonIndex);
                        String remindersJson = cursor.getString(remindersJsonIndex);
                        String quranConfigJson = cursor.isNull(quranConfigJsonIndex) ? null : cursor.getString(quranConfigJsonIndex);
                        String memorizationConfigJson = cursor.isNull(memorizationConfigJsonIndex) ? null : cursor.getString(memorizationConfigJsonIndex);
                        String dhikrConfigJson = cursor.isNull(dhikrConfigJsonIndex) ? null : cursor.getString(dhikrConfigJsonIndex);
                        String prayerConfigJson = cursor.isNull(prayerConfigJsonIndex) ? null : cursor.getString(prayerConfigJsonIndex);
                        String customConfigJson = cursor.isNull(customConfigJsonIndex) ? null : cursor.getString(customConfigJsonIndex);
                        String completionHistoryJson = cursor.getString(completionHistoryJsonIndex);
                        String milestonesJson = cursor.getString(milestonesJsonIndex);
                        String achievementsJson = cursor.getString(achievementsJsonIndex);
                        String tagsJson = cursor.isNull(tagsJsonIndex) ? null : cursor.getString(tagsJsonIndex);
                        String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        String icon = cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex);
                        Integer isPublicValue = cursor.isNull(isPublicIndex) ? null : Integer.valueOf(cursor.getInt(isPublicIndex));
                        Boolean isPublic = isPublicValue == null ? null : isPublicValue != 0;
                        String createdBy = cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex);
                        String analyticsJson = cursor.isNull(analyticsJsonIndex) ? null : cursor.getString(analyticsJsonIndex);
                        // Same 29-argument order as in the type-0 branch.
                        arrayList.add(new GoalEntity(id, type, title, description, category, status, priority, targetValue, createdAt, startDate, endDate, updatedAt, currentProgressJson, recurrenceJson, remindersJson, quranConfigJson, memorizationConfigJson, dhikrConfigJson, prayerConfigJson, customConfigJson, completionHistoryJson, milestonesJson, achievementsJson, tagsJson, color, icon, isPublic, createdBy, analyticsJson));
                    }
                    // The cursor is closed before the list reaches the caller, but the query stays
                    // unreleased, so this task's call() can run it again.
                    return arrayList;
                }
                finally {
                    // The query of this task type is released in finalize().
                    cursor.close();
                }
            default:
                // The single-row branch reuses the same shared locals and cursor options as the
                // list branches.
                goalDao = this.dao;
                sqlQuery = this.query;
                cursor = androidx.room.util.DBUtil.query(goalDao.database, sqlQuery, false, null);
                // Declared outside the try so the value built inside can be returned after finally
                // has closed the cursor and released the query.
                Object goal;
                try {
                    // Same lookups again, so a missing column throws here too, before
                    // moveToFirst() is reached.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int descriptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int priorityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "priority");
                    int targetValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "target_value");
                    int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                    int startDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
                    int endDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
                    int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
                    int currentProgressJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "current_progress_json");
                    int recurrenceJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "recurrence_json");
                    int remindersJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reminders_json");
                    int quranConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "quran_config_json");
                    int memorizationConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memorization_config_json");
                    int dhikrConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dhikr_config_json");
                    int prayerConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "prayer_config_json");
                    int customConfigJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "custom_config_json");
                    int completionHistoryJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completion_history_json");
                    int milestonesJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "milestones_json");
                    int achievementsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "achievements_json");
                    int tagsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags_json");
                    int colorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int iconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                    int isPublicIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_public");
                    int createdByIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "created_by");
                    int analyticsJsonIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "analytics_json");
                    // moveToFirst() is false on an empty result, which gives null; with several
                    // rows only the first is mapped. The arguments follow the same order and null
                    // checks as the list branches, except that is_public goes straight to
                    // Boolean.valueOf: 0 gives false, any other integer true, and NULL null.
                    goal = cursor.moveToFirst() ? new GoalEntity(cursor.getString(idIndex), cursor.getString(typeIndex), cursor.getString(titleIndex), cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex), cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex), cursor.getString(statusIndex), cursor.getString(priorityIndex), cursor.getInt(targetValueIndex), cursor.getLong(createdAtIndex), cursor.getLong(startDateIndex), cursor.isNull(endDateIndex) ? null : Long.valueOf(cursor.getLong(endDateIndex)), cursor.getLong(updatedAtIndex), cursor.getString(currentProgressJsonIndex), cursor.getString(recurrenceJsonIndex), cursor.getString(remindersJsonIndex), cursor.isNull(quranConfigJsonIndex) ? null : cursor.getString(quranConfigJsonIndex), cursor.isNull(memorizationConfigJsonIndex) ? null : cursor.getString(memorizationConfigJsonIndex), cursor.isNull(dhikrConfigJsonIndex) ? null : cursor.getString(dhikrConfigJsonIndex), cursor.isNull(prayerConfigJsonIndex) ? null : cursor.getString(prayerConfigJsonIndex), cursor.isNull(customConfigJsonIndex) ? null : cursor.getString(customConfigJsonIndex), cursor.getString(completionHistoryJsonIndex), cursor.getString(milestonesJsonIndex), cursor.getString(achievementsJsonIndex), cursor.isNull(tagsJsonIndex) ? null : cursor.getString(tagsJsonIndex), cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex), cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex), cursor.isNull(isPublicIndex) ? null : Boolean.valueOf(cursor.getInt(isPublicIndex) != 0), cursor.isNull(createdByIndex) ? null : cursor.getString(createdByIndex), cursor.isNull(analyticsJsonIndex) ? null : cursor.getString(analyticsJsonIndex)) : null;
                }
                finally {
                    // Closing and releasing happen even when no row was found, so a null result
                    // also ends this task's use of the query.
                    cursor.close();
                    sqlQuery.release();
                }
                // Returned after the query has been released, so this task should be called only
                // once.
                return goal;
        }
    }

    /**
     * The garbage collector decides when this runs, so for type 1 the query stays held until the
     * task becomes unreachable.
     */
    @Override
    public void finalize() throws Throwable {
        // Dispatches on the same taskType as call(), so the release rule here has to stay paired
        // with the branch of call() that skips its own release.
        switch (taskType) {
            case 1:
                // Only type 1 releases here, since the other types release the query at the end of
                // call().
                query.release();
                return;
            default:
                // Other types defer to Object's finalize(), which does nothing.
                super.finalize();
                return;
        }
    }

}
