package app.data.repository;

import app.domain.model.TunedTimes;

/**
 * Hands the captured tuned times to preferences.b under PrayerTimesRepository.tunedTimesKey, after
 * running them through json.b with TunedTimes' serializer.
 */
public final class SaveTunedTimesAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final PrayerTimesRepository this$0;
    public final TunedTimes $tunedTimes;

    public SaveTunedTimesAction(PrayerTimesRepository prayerTimesRepository, TunedTimes tunedTimes, C4.d_2 continuation) {
        super(2, continuation);
        this.this$0 = prayerTimesRepository;
        this.$tunedTimes = tunedTimes;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        // A new instance per run keeps the value slot from being shared between runs.
        SaveTunedTimesAction saveTunedTimesAction = new SaveTunedTimesAction(this.this$0, this.$tunedTimes, continuation);
        saveTunedTimesAction.value = obj;
        return saveTunedTimesAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast requires a j0.b_2 as first argument. The body runs synchronously, and unit is
        // returned whatever invokeSuspend gives back.
        SaveTunedTimesAction saveTunedTimesAction = (SaveTunedTimesAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveTunedTimesAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        j0.b_2 preferences = (j0.b_2) this.value;
        j0.e_2 access$getTunedTimesKey$cp = PrayerTimesRepository.tunedTimesKey;
        l5.b_2 json = this.this$0.json;
        // Throws NullPointerException here when json is null, before the key is used.
        json.getClass();
        preferences.b(access$getTunedTimesKey$cp, json.b(TunedTimes.Companion.serializer(), this.$tunedTimes));
        return y4.A_2.a;
    }
}
