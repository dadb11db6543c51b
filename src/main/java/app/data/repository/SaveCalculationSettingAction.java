package app.data.repository;

import app.domain.model.AdhanClockCalculationMethod;

/**
 * Hands the captured calculation setting to preferences.b under
 * SettingsRepository.adhanClockCalculationMethodKey. The value is first run through json.b with
 * AdhanClockCalculationMethod's serializer.
 */
public final class SaveCalculationSettingAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final SettingsRepository this$0;
    public final AdhanClockCalculationMethod $setting;

    public SaveCalculationSettingAction(SettingsRepository settingsRepository, AdhanClockCalculationMethod adhanClockCalculationMethod, C4.d_2 continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$setting = adhanClockCalculationMethod;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        // Copies the captured setting into a fresh instance, so each run owns its value slot.
        SaveCalculationSettingAction saveCalculationSettingAction = new SaveCalculationSettingAction(this.this$0, this.$setting, continuation);
        saveCalculationSettingAction.value = obj;
        return saveCalculationSettingAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Anything but a j0.b_2 as first argument fails this cast. The body runs immediately, and
        // its result is replaced by unit.
        SaveCalculationSettingAction saveCalculationSettingAction = (SaveCalculationSettingAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveCalculationSettingAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        j0.b_2 preferences = (j0.b_2) this.value;
        j0.e_2 access$getAdhanClockCalculationMethodKey$cp = SettingsRepository.adhanClockCalculationMethodKey;
        l5.b_2 json = this.this$0.json;
        // A null json throws NullPointerException here, before preferences.b is called.
        json.getClass();
        preferences.b(access$getAdhanClockCalculationMethodKey$cp, json.b(AdhanClockCalculationMethod.Companion.serializer(), this.$setting));
        return y4.A_2.a;
    }
}
