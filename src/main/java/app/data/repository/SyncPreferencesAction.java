/*
 * Suspend lambda that copies settings from a map into a MutablePreferences, handling three
 * independent entries. A numeric calculationMethod is stored as its integer string, a tunedTimes
 * map becomes a JSON-encoded TunedTimes, and a coordinates map with lat and lon becomes a
 * JSON-encoded LocationData. Each entry is skipped when it is absent or has the wrong type, and
 * each write is logged under the tag PrayerTimesRepository. create binds the preferences to a
 * fresh copy, and invoke runs the whole sync before returning.
 */
package app.data.repository;

import android.util.Log;

import app.domain.model.Coordinates;
import app.domain.model.LocationData;
import app.domain.model.TunedTimes;
import java.util.Map;

public final class SyncPreferencesAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    /**
     * Source map. It is only read here, and keys must match exactly, so "Fajr" is found but "fajr"
     * is not.
     */
    public final Map $settings;
    public final PrayerTimesRepository this$0;

    public SyncPreferencesAction(Map map, PrayerTimesRepository prayerTimesRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$settings = map;
        this.this$0 = prayerTimesRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SyncPreferencesAction syncPreferencesAction = new SyncPreferencesAction(this.$settings, this.this$0, continuation);
        syncPreferencesAction.value = obj;
        return syncPreferencesAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a MutablePreferences as first argument. The whole sync runs synchronously, and
        // unit is returned.
        SyncPreferencesAction syncPreferencesAction = (SyncPreferencesAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        syncPreferencesAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed kotlin.Result passed as obj. invoke passes Unit, which continues.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.value;
        Map settings = this.$settings;
        // Any Number is accepted. A Double 3.7 is stored as "3" because intValue truncates, while
        // the string "3" is not a Number and is skipped.
        Object calculationMethod2 = settings.get("calculationMethod");
        Number calculationMethod;
        if (calculationMethod2 instanceof Number) {
            calculationMethod = (Number) calculationMethod2;
        } else {
            calculationMethod = null;
        }
        if (calculationMethod != null) {
            // Stored as a decimal string rather than an int, so Long 12 becomes "12".
            preferences.set(PrayerTimesRepository.Companion.getCalculationMethodKey(), String.valueOf(calculationMethod.intValue()));
            Log.d("PrayerTimesRepository", "Synced calculation method: " + calculationMethod);
        }
        Object tunedTimes2 = settings.get("tunedTimes");
        Map tunedTimesMap;
        // Only a Map counts. An empty map still builds a TunedTimes of six zeros and overwrites
        // the stored times.
        if (tunedTimes2 instanceof Map) {
            tunedTimesMap = (Map) tunedTimes2;
        } else {
            tunedTimesMap = null;
        }
        if (tunedTimesMap != null) {
            // The six offsets are read by exact capitalised keys. Any key that is missing or holds
            // a non-Number falls back to 0 below.
            Object fajr2 = tunedTimesMap.get("Fajr");
            Number fajr = fajr2 instanceof Number ? (Number) fajr2 : null;
            Object sunrise2 = tunedTimesMap.get("Sunrise");
            Number sunrise = sunrise2 instanceof Number ? (Number) sunrise2 : null;
            Object dhuhr2 = tunedTimesMap.get("Dhuhr");
            Number dhuhr = dhuhr2 instanceof Number ? (Number) dhuhr2 : null;
            Object asr2 = tunedTimesMap.get("Asr");
            Number asr = asr2 instanceof Number ? (Number) asr2 : null;
            Object maghrib2 = tunedTimesMap.get("Maghrib");
            Number maghrib = maghrib2 instanceof Number ? (Number) maghrib2 : null;
            Object isha2 = tunedTimesMap.get("Isha");
            Number isha = isha2 instanceof Number ? (Number) isha2 : null;
            // Missing or non-numeric offsets count as 0.
            TunedTimes tunedTimes = new TunedTimes(
                    fajr != null ? fajr.intValue() : 0,
                    sunrise != null ? sunrise.intValue() : 0,
                    dhuhr != null ? dhuhr.intValue() : 0,
                    asr != null ? asr.intValue() : 0,
                    maghrib != null ? maghrib.intValue() : 0,
                    isha != null ? isha.intValue() : 0);
            kotlinx.serialization.json.Json json = this.this$0.getJson();
            json.getClass();
            // Replaces the stored tuned times. For example, {Fajr: 2, Isha: -1.5} gives offsets 2,
            // 0, 0, 0, 0, -1, because intValue truncates toward zero.
            preferences.set(PrayerTimesRepository.Companion.getTunedTimesKey(), json.encodeToString(TunedTimes.Companion.serializer(), tunedTimes));
            Log.d("PrayerTimesRepository", "Synced tuned times: " + tunedTimes);
        }
        Object coordinates2 = settings.get("coordinates");
        Map coordinatesMap;
        if (coordinates2 instanceof Map) {
            coordinatesMap = (Map) coordinates2;
        } else {
            coordinatesMap = null;
        }
        if (coordinatesMap != null) {
            Object lat2 = coordinatesMap.get("lat");
            Number latNumber;
            if (lat2 instanceof Number) {
                latNumber = (Number) lat2;
            } else {
                latNumber = null;
            }
            Double lat;
            if (latNumber != null) {
                // Widening to Double lets integer values work too, so lat 10 becomes 10.0.
                lat = Double.valueOf(latNumber.doubleValue());
            } else {
                lat = null;
            }
            Object lon2 = coordinatesMap.get("lon");
            Number lonNumber;
            if (lon2 instanceof Number) {
                lonNumber = (Number) lon2;
            } else {
                lonNumber = null;
            }
            Double lon;
            if (lonNumber != null) {
                lon = Double.valueOf(lonNumber.doubleValue());
            } else {
                lon = null;
            }
            // Both lat and lon must be numeric. If either is missing or wrong, no location is
            // written at all, and the location string is never saved alone.
            if (lat != null && lon != null) {
                String location = null;
                Object location2 = settings.get("location");
                if (location2 instanceof String) {
                    location = (String) location2;
                }
                // An absent or non-string location becomes an empty string, so LocationData never
                // receives a null name.
                if (location == null) {
                    location = "";
                }
                // Only the coordinates and the location string come from the map. The next two
                // text fields are empty strings, and the last argument is null.
                LocationData locationData = new LocationData(new Coordinates(lat.doubleValue(), lon.doubleValue()), location, "", "", null);
                kotlinx.serialization.json.Json json2 = this.this$0.getJson();
                json2.getClass();
                // Overwrites any stored location. The log shows the Double values, for example
                // lat=10.0, lon=20.5.
                preferences.set(PrayerTimesRepository.Companion.getLocationDataKey(), json2.encodeToString(LocationData.Companion.serializer(), locationData));
                Log.d("PrayerTimesRepository", "Synced coordinates: lat=" + lat + ", lon=" + lon + ", location=" + location);
            }
        }
        // Writes already made stay in place, so a bad coordinates entry does not undo the
        // calculation method or tuned times set above.
        return kotlin.Unit.INSTANCE;
    }
}
