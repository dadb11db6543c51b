/*
 * Suspend lambda that stores one TunedTimes in a MutablePreferences as JSON under
 * PrayerTimesRepository.Companion.getTunedTimesKey. The string is encoded with the repository's
 * getJson instance. create gives a new copy the same repository and times together with the
 * preferences, and invoke runs the copy's body immediately, so the write completes inside invoke.
 */
package app.data.repository;

import app.domain.model.TunedTimes;

public final class SaveTunedTimesAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The MutablePreferences set by create. The body relies on it.
     */
    public Object value;
    public final PrayerTimesRepository this$0;
    public final TunedTimes $tunedTimes;

    public SaveTunedTimesAction(PrayerTimesRepository prayerTimesRepository, TunedTimes tunedTimes, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = prayerTimesRepository;
        this.$tunedTimes = tunedTimes;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Returns a new instance each time, so value is never shared between edits.
        SaveTunedTimesAction saveTunedTimesAction = new SaveTunedTimesAction(this.this$0, this.$tunedTimes, continuation);
        saveTunedTimesAction.value = obj;
        return saveTunedTimesAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a MutablePreferences as first argument. The body runs synchronously, and unit is
        // returned whatever invokeSuspend gives back.
        SaveTunedTimesAction saveTunedTimesAction = (SaveTunedTimesAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveTunedTimesAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed kotlin.Result in obj is rethrown. Unit passes.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.value;
        androidx.datastore.preferences.core.Preferences.Key<String> access$getTunedTimesKey$cp = PrayerTimesRepository.Companion.getTunedTimesKey();
        kotlinx.serialization.json.Json json = this.this$0.getJson();
        // Throws NullPointerException if getJson returned null, so no write happens.
        json.getClass();
        // Overwrites any earlier tuned times, so the key always holds the latest encoded value.
        preferences.set(access$getTunedTimesKey$cp, json.encodeToString(TunedTimes.Companion.serializer(), this.$tunedTimes));
        return kotlin.Unit.INSTANCE;
    }
}
