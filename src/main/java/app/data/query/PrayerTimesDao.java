/*
 * Reads a cached prayer-times row for a location and date. getCachedPrayerTimes prepares a
 * three-parameter query and wraps it in a SelectCallable with code 3 and a new CancellationSignal.
 * It returns whatever g_2.b gives back for the caller's continuation.
 */
package app.data.query;

import G3.M_2;

import L1.g_2;
import L1.v_2;

import adapter.EntityAdapter;
import adapter.EntityChangeAdapter;

import android.os.CancellationSignal;

import com.braverix.app.data.local.BraverixDatabase_Impl;

public final class PrayerTimesDao {
    public final BraverixDatabase_Impl database;
    public final EntityAdapter prayerTimesAdapter;
    public final EntityChangeAdapter prayerTimesChangeAdapter;

    public PrayerTimesDao(BraverixDatabase_Impl database) {
        this.database = database;
        this.prayerTimesAdapter = new EntityAdapter(database, 9);
        this.prayerTimesChangeAdapter = new EntityChangeAdapter(database, 27);
        new EntityChangeAdapter(database, 28);
        new EntityChangeAdapter(database, 29);
    }

    public final Object getCachedPrayerTimes(double latitude, double longitude, String date, M_2 continuation) {
        // Latitude and longitude are matched by exact equality, so 51.5 will not find a row stored
        // as 51.50001; LIMIT 1 keeps at most one row when several share the key.
        v_2 query = v_2.a(3, "SELECT * FROM prayer_times_cache WHERE latitude = ? AND longitude = ? AND date = ? LIMIT 1");
        query.k(1, latitude);
        query.k(2, longitude);
        query.e(3, date);
        CancellationSignal signal = new CancellationSignal();
        SelectCallable callable = new SelectCallable(3, this, query);
        return g_2.b(database, signal, callable, continuation);
    }
}
