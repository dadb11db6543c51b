/*
 * Builds the Room update statement for one daily_prayers row, setting all 23 columns and matching
 * the row by its date. bind reuses the insert adapter's bindSalaatEntry for parameters 1–23 and
 * then binds the date again at 24 for the WHERE clause. The stored id is used by neither
 * createQuery nor bind.
 */
package adapter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.braverix.app.data.local.entity.SalaatEntryEntity;

/* Update statement of a daily_prayers row (id 3), matched by its date. */
public final class EntityChangeAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int id;

    public EntityChangeAdapter(RoomDatabase database, int id) {
        super(database);
        this.id = id;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement instead of replacing a row.
        return "UPDATE OR ABORT `daily_prayers` SET `date` = ?,`fajr_completed` = ?,`fajr_time` = ?,`fajr_is_qadha` = ?,`fajr_on_time` = ?,`dhuhr_completed` = ?,`dhuhr_time` = ?,`dhuhr_is_qadha` = ?,`dhuhr_on_time` = ?,`asr_completed` = ?,`asr_time` = ?,`asr_is_qadha` = ?,`asr_on_time` = ?,`maghrib_completed` = ?,`maghrib_time` = ?,`maghrib_is_qadha` = ?,`maghrib_on_time` = ?,`isha_completed` = ?,`isha_time` = ?,`isha_is_qadha` = ?,`isha_on_time` = ?,`completion_percentage` = ?,`is_backfilled` = ? WHERE `date` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        SalaatEntryEntity e = (SalaatEntryEntity) entity;
        EntityAdapter.bindSalaatEntry(statement, e);
        // Parameter 24 is the WHERE date, so the row being updated is the one whose date equals
        // the entity's date.
        statement.bindString(24, e.getDate());
    }
}
