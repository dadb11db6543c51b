/*
 * Room's open helper calls this delegate to build the schema on a new database, drop it on a
 * destructive migration, check it on each open, and pass every step on to the database's
 * registered callbacks. Building a fresh database runs the base CREATE statements and then the
 * app's migrations in order, so a new install reaches the same version 5 schema as an upgraded
 * one. Validation checks a fresh or upgraded file against two parallel arrays: table names and the
 * columns each table must hold.
 */
package storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.braverix.app.data.local.BraverixDatabase;
import com.braverix.app.data.local.BraverixDatabase_Impl;

import java.util.List;

/**
 * Creates, drops and checks the schema of BraverixDatabase at version 5. The quran_notes and goals
 * tables and the qadha/on-time columns of daily_prayers come from the app's own migrations.
 */
public final class BraverixDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Index i here matches row i of COLUMNS, so both arrays must keep the same order and length;
     * dropAllTables uses this list too.
     */
    private static final String[] TABLES = {"prayer_times_cache", "quran_verses", "translations", "reading_progress", "memorization", "dhikr_sessions", "goals", "daily_prayers", "quran_notes"};

    /**
     * Run in this order, each index right after its table; IF NOT EXISTS lets a statement run
     * again on a table that already exists.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `prayer_times_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `date` TEXT NOT NULL, `prayer_times_json` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)",
            "CREATE UNIQUE INDEX IF NOT EXISTS `index_prayer_times_cache_latitude_longitude_date` ON `prayer_times_cache` (`latitude`, `longitude`, `date`)",
            "CREATE TABLE IF NOT EXISTS `quran_verses` (`verse_key` TEXT NOT NULL, `surah_id` INTEGER NOT NULL, `verse_number` INTEGER NOT NULL, `text_uthmani` TEXT NOT NULL, `verse_json` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `page_number` INTEGER, `juz_number` INTEGER, PRIMARY KEY(`verse_key`))",
            "CREATE TABLE IF NOT EXISTS `translations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `verse_id` INTEGER NOT NULL, `verse_key` TEXT, `translation_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `language` TEXT NOT NULL, `resource_name` TEXT)",
            "CREATE INDEX IF NOT EXISTS `index_translations_verse_id` ON `translations` (`verse_id`)",
            "CREATE TABLE IF NOT EXISTS `reading_progress` (`verse_key` TEXT NOT NULL, `read_count` INTEGER NOT NULL, `last_read` INTEGER NOT NULL, `time_spent` INTEGER NOT NULL, PRIMARY KEY(`verse_key`))",
            "CREATE TABLE IF NOT EXISTS `memorization` (`verse_key` TEXT NOT NULL, `is_memorized` INTEGER NOT NULL, `last_reviewed` INTEGER NOT NULL, `review_count` INTEGER NOT NULL, PRIMARY KEY(`verse_key`))",
            "CREATE TABLE IF NOT EXISTS `dhikr_sessions` (`id` TEXT NOT NULL, `dhikr_id` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER, `total_count` INTEGER NOT NULL, `duration` INTEGER, `date` TEXT NOT NULL, `completed_sets` INTEGER, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `daily_prayers` (`date` TEXT NOT NULL, `fajr_completed` INTEGER NOT NULL, `fajr_time` TEXT, `dhuhr_completed` INTEGER NOT NULL, `dhuhr_time` TEXT, `asr_completed` INTEGER NOT NULL, `asr_time` TEXT, `maghrib_completed` INTEGER NOT NULL, `maghrib_time` TEXT, `isha_completed` INTEGER NOT NULL, `isha_time` TEXT, `completion_percentage` REAL NOT NULL, `is_backfilled` INTEGER NOT NULL, PRIMARY KEY(`date`))"};

    /* The columns each table must hold, in the order of TABLES. */
    private static final String[][] COLUMNS = {
            {"id", "latitude", "longitude", "date", "prayer_times_json", "timestamp"},
            {"verse_key", "surah_id", "verse_number", "text_uthmani", "verse_json", "timestamp", "page_number", "juz_number"},
            {"id", "verse_id", "verse_key", "translation_id", "text", "language", "resource_name"},
            {"verse_key", "read_count", "last_read", "time_spent"},
            {"verse_key", "is_memorized", "last_reviewed", "review_count"},
            {"id", "dhikr_id", "start_time", "end_time", "total_count", "duration", "date", "completed_sets", "completed"},
            {"id", "type", "title", "description", "category", "status", "priority", "target_value", "created_at", "start_date", "end_date", "updated_at", "current_progress_json", "recurrence_json", "reminders_json", "quran_config_json", "memorization_config_json", "dhikr_config_json", "prayer_config_json", "custom_config_json", "completion_history_json", "milestones_json", "achievements_json", "tags_json", "color", "icon", "is_public", "created_by", "analytics_json"},
            {"date", "fajr_completed", "fajr_time", "fajr_is_qadha", "fajr_on_time", "dhuhr_completed", "dhuhr_time", "dhuhr_is_qadha", "dhuhr_on_time", "asr_completed", "asr_time", "asr_is_qadha", "asr_on_time", "maghrib_completed", "maghrib_time", "maghrib_is_qadha", "maghrib_on_time", "isha_completed", "isha_time", "isha_is_qadha", "isha_on_time", "completion_percentage", "is_backfilled"},
            {"id", "verse_key", "text", "created_at", "updated_at"}};

    /**
     * Supplies the callback list and receives onOpened.
     */
    private final BraverixDatabase_Impl database;

    public BraverixDatabaseOpenDelegate(BraverixDatabase_Impl database) {
        // Passes schema version 5 to Room's open helper as the version this delegate describes.
        super(5);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE) {
            db.execSQL(sql);
        }
        // Each migration builds on the schema of the step before, so they run oldest first and
        // only after the base tables exist.
        BraverixDatabase.MIGRATION_2_3.migrate(db);
        BraverixDatabase.MIGRATION_3_4.migrate(db);
        BraverixDatabase.MIGRATION_4_5.migrate(db);
        // Room keeps the schema's identity hash in this table and compares it with its own on
        // later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38731cca37b357b1a46aa77fa2571f13')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets the loop go on past a table that was never created, so a partial schema
        // still drops cleanly.
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Unlike onCreate, a drop sends each callback onDestructiveMigration.
        invokeCallbacks(db, false);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables and tells each callback the database is new.
        invokeCallbacks(db, true);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database is handed the open connection before any callback's onOpen runs.
        database.onOpened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        // A null list means no callbacks were added, and the loop is skipped.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Only missing columns fail; extra columns, types and nullability are not compared. A
        // table that is absent reads with no columns, so its first listed column fails. For
        // example, a daily_prayers table without fajr_is_qadha returns false with a message that
        // begins "daily_prayers(fajr_is_qadha)".
        for (int i = 0; i < TABLES.length; i++) {
            TableInfo found = TableInfo.read(db, TABLES[i]);
            for (String column : COLUMNS[i]) {
                if (!found.columns.containsKey(column)) {
                    // Stops at the first missing column, and the message includes everything
                    // TableInfo found for that table.
                    return new RoomOpenHelper.ValidationResult(false, TABLES[i] + "(" + column + ").\n Found:\n" + found);
                }
            }
        }
        // Reached only when every table holds every listed column.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Shared by onCreate (true, onCreate) and dropAllTables (false, onDestructiveMigration); a
     * null list does nothing.
     */
    private void invokeCallbacks(SupportSQLiteDatabase db, boolean created) {
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                if (created) {
                    callback.onCreate(db);
                } else {
                    callback.onDestructiveMigration(db);
                }
            }
        }
    }
}
