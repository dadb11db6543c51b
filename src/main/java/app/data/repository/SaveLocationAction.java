package app.data.repository;

import app.domain.model.LocationData;

/**
 * Hands the captured location to preferences.b under PrayerTimesRepository.locationDataKey, after
 * running it through json.b with LocationData's serializer.
 */
public final class SaveLocationAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final PrayerTimesRepository this$0;
    public final LocationData $location;

    public SaveLocationAction(PrayerTimesRepository prayerTimesRepository, LocationData locationData, C4.d_2 continuation) {
        super(2, continuation);
        this.this$0 = prayerTimesRepository;
        this.$location = locationData;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        SaveLocationAction saveLocationAction = new SaveLocationAction(this.this$0, this.$location, continuation);
        saveLocationAction.value = obj;
        return saveLocationAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a j0.b_2 makes this cast throw ClassCastException.
        // invokeSuspend runs at once, and its result is dropped in favour of unit.
        SaveLocationAction saveLocationAction = (SaveLocationAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveLocationAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        j0.b_2 preferences = (j0.b_2) this.value;
        j0.e_2 access$getLocationDataKey$cp = PrayerTimesRepository.locationDataKey;
        l5.b_2 json = this.this$0.json;
        // getClass() throws NullPointerException if json is null, so nothing reaches preferences.b
        // in that case.
        json.getClass();
        preferences.b(access$getLocationDataKey$cp, json.b(LocationData.Companion.serializer(), this.$location));
        return y4.A_2.a;
    }
}
