/*
 * Room Migration whose migrate body is chosen by variant, so one class serves three schema steps
 * for whatever start and end versions the caller passes. Variant 0 adds a quran_notes table
 * indexed on verse_key, variant 1 rebuilds goals with indexes on status and type, and every other
 * value adds ten nullable columns to daily_prayers.
 */
package app.quran;

public final class QuranDatabaseMigration extends androidx.room.migration.Migration {
    // selects which of the schema changes below this migration applies
    public final int variant;

    public QuranDatabaseMigration(int startVersion, int endVersion, int variant) {
        super(startVersion, endVersion);
        this.variant = variant;
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        switch (variant) {
            case 0:
                // IF NOT EXISTS on both table and index lets this step run on a database that
                // already has them without failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS quran_notes (\n    id TEXT NOT NULL PRIMARY KEY,\n    verse_key TEXT NOT NULL,\n    text TEXT NOT NULL,\n    created_at INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL\n)");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_quran_notes_verse_key ON quran_notes (verse_key)");
                return;
            case 1:
                // Dropping goals first discards its rows and old columns, so the CREATE below
                // always yields the new layout; no data from the old table is carried over.
                db.execSQL("DROP TABLE IF EXISTS goals");
                // Progress, recurrence, reminders, history, milestones and achievements are
                // required JSON text columns; the per-kind config, tags and analytics JSON columns
                // are nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS goals (\n    id TEXT NOT NULL PRIMARY KEY,\n    type TEXT NOT NULL,\n    title TEXT NOT NULL,\n    description TEXT,\n    category TEXT,\n    status TEXT NOT NULL,\n    priority TEXT NOT NULL,\n    target_value INTEGER NOT NULL,\n    created_at INTEGER NOT NULL,\n    start_date INTEGER NOT NULL,\n    end_date INTEGER,\n    updated_at INTEGER NOT NULL,\n    current_progress_json TEXT NOT NULL,\n    recurrence_json TEXT NOT NULL,\n    reminders_json TEXT NOT NULL,\n    quran_config_json TEXT,\n    memorization_config_json TEXT,\n    dhikr_config_json TEXT,\n    prayer_config_json TEXT,\n    custom_config_json TEXT,\n    completion_history_json TEXT NOT NULL,\n    milestones_json TEXT NOT NULL,\n    achievements_json TEXT NOT NULL,\n    tags_json TEXT,\n    color TEXT,\n    icon TEXT,\n    is_public INTEGER,\n    created_by TEXT,\n    analytics_json TEXT\n)");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_goals_status ON goals (status)");
                db.execSQL("CREATE INDEX IF NOT EXISTS index_goals_type ON goals (type)");
                return;
            default:
                // Any variant other than 0 or 1, negatives included, lands here. SQLite ADD COLUMN
                // has no IF NOT EXISTS form, so a table that already has one of these columns
                // makes this step throw; the columns are nullable, so existing rows get NULL.
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN fajr_is_qadha INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN fajr_on_time INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN dhuhr_is_qadha INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN dhuhr_on_time INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN asr_is_qadha INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN asr_on_time INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN maghrib_is_qadha INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN maghrib_on_time INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN isha_is_qadha INTEGER");
                db.execSQL("ALTER TABLE daily_prayers ADD COLUMN isha_on_time INTEGER");
                return;
        }
    }
}
