/*
 * Suspend lambda that stores one LocationData in a MutablePreferences as a JSON string under the
 * key from PrayerTimesRepository.Companion.getLocationDataKey. The string is encoded with the
 * repository's getJson instance. create binds the preferences to a new copy carrying the same
 * repository and location, and invoke runs that copy's invokeSuspend at once, so the write
 * completes before invoke returns.
 */
package app.data.repository;

import app.domain.model.LocationData;

public final class SaveLocationAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Preferences handed to create. invokeSuspend casts it back, so it must be set before the body
     * runs.
     */
    public Object value;
    public final PrayerTimesRepository this$0;
    public final LocationData $location;

    public SaveLocationAction(PrayerTimesRepository prayerTimesRepository, LocationData locationData, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = prayerTimesRepository;
        this.$location = locationData;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a new instance for every call, so concurrent edits never share value.
        SaveLocationAction saveLocationAction = new SaveLocationAction(this.this$0, this.$location, continuation);
        saveLocationAction.value = obj;
        return saveLocationAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a MutablePreferences makes this cast throw ClassCastException.
        // invokeSuspend runs at once, and its result is dropped in favour of unit.
        SaveLocationAction saveLocationAction = (SaveLocationAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveLocationAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed kotlin.Result in obj is rethrown here. The Unit supplied by invoke is not a
        // failure.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.value;
        androidx.datastore.preferences.core.Preferences.Key<String> access$getLocationDataKey$cp = PrayerTimesRepository.Companion.getLocationDataKey();
        kotlinx.serialization.json.Json json = this.this$0.getJson();
        // Throws NullPointerException if getJson returned null, so nothing is written in that
        // case.
        json.getClass();
        // Replaces whatever location was stored before, so the saved entry is always the last one
        // written.
        preferences.set(access$getLocationDataKey$cp, json.encodeToString(LocationData.Companion.serializer(), this.$location));
        return kotlin.Unit.INSTANCE;
    }
}
