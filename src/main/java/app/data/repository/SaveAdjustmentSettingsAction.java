package app.data.repository;

import app.domain.model.AdhanClockLocation;

/**
 * Hands the captured AdhanClockLocation to preferences.b under
 * SettingsRepository.adhanClockLocationKey, after running it through json.b with that type's
 * serializer.
 */
public final class SaveAdjustmentSettingsAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final SettingsRepository this$0;
    public final AdhanClockLocation $adjustment;

    public SaveAdjustmentSettingsAction(SettingsRepository settingsRepository, AdhanClockLocation adhanClockLocation, C4.d_2 continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$adjustment = adhanClockLocation;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        // A fresh instance per run keeps the value slot private to that run.
        SaveAdjustmentSettingsAction saveAdjustmentSettingsAction = new SaveAdjustmentSettingsAction(this.this$0, this.$adjustment, continuation);
        saveAdjustmentSettingsAction.value = obj;
        return saveAdjustmentSettingsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException for a first argument that is not a j0.b_2.
        // invokeSuspend runs at once, and unit is returned.
        SaveAdjustmentSettingsAction saveAdjustmentSettingsAction = (SaveAdjustmentSettingsAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveAdjustmentSettingsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        j0.b_2 preferences = (j0.b_2) this.value;
        j0.e_2 access$getAdhanClockLocationKey$cp = SettingsRepository.adhanClockLocationKey;
        l5.b_2 json = this.this$0.json;
        // Throws NullPointerException if json is null, so the key is never passed a value in that
        // case.
        json.getClass();
        preferences.b(access$getAdhanClockLocationKey$cp, json.b(AdhanClockLocation.Companion.serializer(), this.$adjustment));
        return y4.A_2.a;
    }
}
