/*
 * Supplies the SQL that Room's SharedSQLiteStatement compiles, picked by the constructor's id, so
 * one subclass covers every text below.
 */
package app.data.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/* SQL of each shared statement, chosen by id. */
public final class StatementFactory extends SharedSQLiteStatement {
    /**
     * Fixed for the life of the instance, so the text never changes between the compile that
     * SharedSQLiteStatement caches and later acquires.
     */
    public final int id;

    public StatementFactory(RoomDatabase transactionDatabase, int id) {
        super(transactionDatabase);
        this.id = id;
    }

    @Override
    public final String createQuery() {
        int i = this.id;
        if (i == 0) {
            return "DELETE FROM reading_progress";
        }
        if (i == 1) {
            return "DELETE FROM memorization";
        }
        if (i == 2) {
            return "DELETE FROM quran_notes WHERE id = ?";
        }
        if (i == 3) {
            return "DELETE FROM quran_notes WHERE verse_key = ?";
        }
        if (i == 4) {
            return "DELETE FROM quran_notes";
        }
        if (i == 5) {
            return "DELETE FROM translations WHERE translation_id = ?";
        }
        if (i == 6) {
            return "DELETE FROM reading_progress WHERE verse_key = ?";
        }
        if (i == 7) {
            return "DELETE FROM memorization WHERE verse_key = ?";
        }
        if (i == 8) {
            return "DELETE FROM quran_verses";
        }
        if (i == 9) {
            // There are twenty-one placeholders: for each prayer in order, a name test and the new
            // completed value, then a name test and the new time, with the date last. Only columns
            // whose literal equals the bound name change, so 'asr' sets asr_completed and asr_time
            // and leaves the rest alone. The test is case-sensitive, so 'Asr' changes nothing.
            return "\n        UPDATE daily_prayers\n        SET fajr_completed = CASE WHEN ? = 'fajr' THEN ? ELSE fajr_completed END,\n            fajr_time = CASE WHEN ? = 'fajr' THEN ? ELSE fajr_time END,\n            dhuhr_completed = CASE WHEN ? = 'dhuhr' THEN ? ELSE dhuhr_completed END,\n            dhuhr_time = CASE WHEN ? = 'dhuhr' THEN ? ELSE dhuhr_time END,\n            asr_completed = CASE WHEN ? = 'asr' THEN ? ELSE asr_completed END,\n            asr_time = CASE WHEN ? = 'asr' THEN ? ELSE asr_time END,\n            maghrib_completed = CASE WHEN ? = 'maghrib' THEN ? ELSE maghrib_completed END,\n            maghrib_time = CASE WHEN ? = 'maghrib' THEN ? ELSE maghrib_time END,\n            isha_completed = CASE WHEN ? = 'isha' THEN ? ELSE isha_completed END,\n            isha_time = CASE WHEN ? = 'isha' THEN ? ELSE isha_time END\n        WHERE date = ?\n    ";
        }
        if (i == 13) {
            return "DELETE FROM prayer_times_cache WHERE timestamp < ?";
        }
        if (i == 10) {
            return "DELETE FROM daily_prayers WHERE date = ?";
        }
        // Id 11 clears daily_prayers; 12 and any other unlisted id, including negative ones, fall
        // to the date < ? delete.
        return i != 11 ? "DELETE FROM daily_prayers WHERE date < ?" : "DELETE FROM daily_prayers";
    }
}
