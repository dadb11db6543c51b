/*
 * Builds the Room insert-or-replace statement and its parameter binding for seven tables, both
 * chosen by the id fixed at construction. Each DAO holds one instance per table, and Room compiles
 * createQuery once and calls bind for every entity it inserts. Any id that is not 7, 8, 9, 11, 12
 * or 13 reaches the daily_prayers branch, so id 15 writes SalaatEntryEntity rows. bindSalaatEntry
 * is shared with the daily_prayers update adapter, which depends on the same column order. Every
 * nullable or mixed-type value goes through bindValue, which maps it to NULL, an integer, a real
 * or text.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braverix.app.data.local.entity.DhikrSessionEntity;
import com.braverix.app.data.local.entity.GoalEntity;
import com.braverix.app.data.local.entity.MemorizationEntity;
import com.braverix.app.data.local.entity.PrayerTimesCacheEntity;
import com.braverix.app.data.local.entity.ReadingProgressEntity;
import com.braverix.app.data.local.entity.SalaatEntryEntity;
import com.braverix.app.data.local.entity.TranslationEntity;

/* Insert statement and binding of each entity, chosen by id: 7 dhikr_sessions, 8 goals,
 * 9 prayer_times_cache, 11 translations, 12 reading_progress, 13 memorization, 15 daily_prayers. */
public final class EntityAdapter extends EntityInsertionAdapter<Object> {
    /**
     * The same id picks both the SQL and the cast in bind, so the entity passed to bind must be of
     * that id's type or the cast throws ClassCastException.
     */
    public final int id;

    public EntityAdapter(RoomDatabase database, int id) {
        super(database);
        this.id = id;
    }

    @Override
    public final String createQuery() {
        switch (id) {
            case 7:
                return "INSERT OR REPLACE INTO `dhikr_sessions` (`id`,`dhikr_id`,`start_time`,`end_time`,`total_count`,`duration`,`date`,`completed_sets`,`completed`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `goals` (`id`,`type`,`title`,`description`,`category`,`status`,`priority`,`target_value`,`created_at`,`start_date`,`end_date`,`updated_at`,`current_progress_json`,`recurrence_json`,`reminders_json`,`quran_config_json`,`memorization_config_json`,`dhikr_config_json`,`prayer_config_json`,`custom_config_json`,`completion_history_json`,`milestones_json`,`achievements_json`,`tags_json`,`color`,`icon`,`is_public`,`created_by`,`analytics_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                // nullif turns a bound 0 into NULL, so an id of 0 writes NULL into the id column
                // while an id of 5 writes 5 and replaces any conflicting row.
                return "INSERT OR REPLACE INTO `prayer_times_cache` (`id`,`latitude`,`longitude`,`date`,`prayer_times_json`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `translations` (`id`,`verse_id`,`verse_key`,`translation_id`,`text`,`language`,`resource_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `reading_progress` (`verse_key`,`read_count`,`last_read`,`time_spent`) VALUES (?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `memorization` (`verse_key`,`is_memorized`,`last_reviewed`,`review_count`) VALUES (?,?,?,?)";
            default:
                // Reached by id 15 and by every id not listed above.
                return "INSERT OR REPLACE INTO `daily_prayers` (`date`,`fajr_completed`,`fajr_time`,`fajr_is_qadha`,`fajr_on_time`,`dhuhr_completed`,`dhuhr_time`,`dhuhr_is_qadha`,`dhuhr_on_time`,`asr_completed`,`asr_time`,`asr_is_qadha`,`asr_on_time`,`maghrib_completed`,`maghrib_time`,`maghrib_is_qadha`,`maghrib_on_time`,`isha_completed`,`isha_time`,`isha_is_qadha`,`isha_on_time`,`completion_percentage`,`is_backfilled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (id) {
            case 7: {
                DhikrSessionEntity e = (DhikrSessionEntity) entity;
                statement.bindString(1, e.getId());
                statement.bindString(2, e.getDhikrId());
                statement.bindLong(3, e.getStartTime());
                // End time and duration can be null, so they go through the helper, which binds
                // NULL instead of unboxing.
                bindLong(statement, 4, e.getEndTime());
                statement.bindLong(5, e.getTotalCount());
                bindLong(statement, 6, e.getDuration());
                statement.bindString(7, e.getDate());
                // A null completed-sets count stays NULL, and any other value is widened to long
                // first.
                bindLong(statement, 8, e.getCompletedSets() == null ? null : (long) e.getCompletedSets());
                // Booleans are stored as 1 or 0.
                statement.bindLong(9, e.getCompleted() ? 1 : 0);
                return;
            }
            case 8: {
                GoalEntity e = (GoalEntity) entity;
                // The array order must follow the 29 columns of the goals insert, because element
                // i is bound to parameter i + 1. isPublic keeps three states: null stays NULL,
                // true becomes 1 and false becomes 0.
                Object[] values = {e.getId(), e.getType(), e.getTitle(), e.getDescription(), e.getCategory(), e.getStatus(), e.getPriority(), (long) e.getTargetValue(), e.getCreatedAt(), e.getStartDate(), e.getEndDate(), e.getUpdatedAt(), e.getCurrentProgressJson(), e.getRecurrenceJson(), e.getRemindersJson(), e.getQuranConfigJson(), e.getMemorizationConfigJson(), e.getDhikrConfigJson(), e.getPrayerConfigJson(), e.getCustomConfigJson(), e.getCompletionHistoryJson(), e.getMilestonesJson(), e.getAchievementsJson(), e.getTagsJson(), e.getColor(), e.getIcon(), e.isPublic() == null ? null : (e.isPublic() ? 1L : 0L), e.getCreatedBy(), e.getAnalyticsJson()};
                for (int i = 0; i < values.length; i++) {
                    // SQLite parameters are 1-based, hence i + 1.
                    bindValue(statement, i + 1, values[i]);
                }
                return;
            }
            case 9: {
                PrayerTimesCacheEntity e = (PrayerTimesCacheEntity) entity;
                statement.bindLong(1, e.getId());
                statement.bindDouble(2, e.getLatitude());
                statement.bindDouble(3, e.getLongitude());
                statement.bindString(4, e.getDate());
                statement.bindString(5, e.getPrayerTimesJson());
                statement.bindLong(6, e.getTimestamp());
                return;
            }
            case 11: {
                TranslationEntity e = (TranslationEntity) entity;
                statement.bindLong(1, e.getId());
                statement.bindLong(2, e.getVerseId());
                // Verse key and resource name may be null, so bindValue is used instead of
                // bindString.
                bindValue(statement, 3, e.getVerseKey());
                statement.bindLong(4, e.getTranslationId());
                statement.bindString(5, e.getText());
                statement.bindString(6, e.getLanguage());
                bindValue(statement, 7, e.getResourceName());
                return;
            }
            case 12: {
                ReadingProgressEntity e = (ReadingProgressEntity) entity;
                statement.bindString(1, e.getVerseKey());
                statement.bindLong(2, e.getReadCount());
                statement.bindLong(3, e.getLastRead());
                statement.bindLong(4, e.getTimeSpent());
                return;
            }
            case 13: {
                MemorizationEntity e = (MemorizationEntity) entity;
                statement.bindString(1, e.getVerseKey());
                // The memorized flag is stored as 1 or 0, which the is_memorized = 1 query in the
                // Quran DAO relies on.
                statement.bindLong(2, e.isMemorized() ? 1 : 0);
                statement.bindLong(3, e.getLastReviewed());
                statement.bindLong(4, e.getReviewCount());
                return;
            }
            default:
                // Any other id casts to SalaatEntryEntity.
                bindSalaatEntry(statement, (SalaatEntryEntity) entity);
        }
    }

    /* Binds the 23 columns of daily_prayers in the order of the insert; the update adds the date at 24. */
    public static void bindSalaatEntry(SupportSQLiteStatement statement, SalaatEntryEntity e) {
        // Order is the date, then completed, time, isQadha and onTime for each of the five
        // prayers, then the percentage and the backfilled flag. The double cast sends the
        // percentage to bindDouble. A Float or Integer would reach the Number branch and be cut by
        // longValue, so 66.7f would become 66.
        Object[] values = {e.getDate(),
                e.getFajrCompleted(), e.getFajrTime(), e.getFajrIsQadha(), e.getFajrOnTime(),
                e.getDhuhrCompleted(), e.getDhuhrTime(), e.getDhuhrIsQadha(), e.getDhuhrOnTime(),
                e.getAsrCompleted(), e.getAsrTime(), e.getAsrIsQadha(), e.getAsrOnTime(),
                e.getMaghribCompleted(), e.getMaghribTime(), e.getMaghribIsQadha(), e.getMaghribOnTime(),
                e.getIshaCompleted(), e.getIshaTime(), e.getIshaIsQadha(), e.getIshaOnTime(),
                (double) e.getCompletionPercentage(), e.isBackfilled()};
        for (int i = 0; i < values.length; i++) {
            bindValue(statement, i + 1, values[i]);
        }
    }

    /**
     * Lets a boxed, possibly null Long be bound without unboxing. null binds NULL.
     */
    static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        bindValue(statement, index, value);
    }

    /**
     * Null is checked first and Double before Number, so doubles keep their fraction. Other
     * numbers such as Integer, Long or Float are bound through longValue, which drops any
     * fraction. Anything else is bound as its toString text.
     */
    static void bindValue(SupportSQLiteStatement statement, int index, Object value) {
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Double) {
            statement.bindDouble(index, (Double) value);
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else {
            statement.bindString(index, value.toString());
        }
    }
}
