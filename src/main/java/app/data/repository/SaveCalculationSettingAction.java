/*
 * A two-argument suspend lambda that encodes one AdhanClockCalculationMethod to JSON with the
 * repository's Json instance and writes it under SettingsRepository.adhanClockCalculationMethodKey
 * in a MutablePreferences. create makes a fresh copy carrying the same repository and setting,
 * with the preferences stored in value. invoke runs create and then invokeSuspend, so the write
 * finishes inside the call.
 */
package app.data.repository;

import app.domain.model.AdhanClockCalculationMethod;

public final class SaveCalculationSettingAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The MutablePreferences given to create. It is read only by invokeSuspend and is never set by
     * the constructor.
     */
    public Object value;
    public final SettingsRepository this$0;
    public final AdhanClockCalculationMethod $setting;

    public SaveCalculationSettingAction(SettingsRepository settingsRepository, AdhanClockCalculationMethod adhanClockCalculationMethod, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$setting = adhanClockCalculationMethod;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies the captured repository and setting into a new instance, so each application
        // writes the same method.
        SaveCalculationSettingAction saveCalculationSettingAction = new SaveCalculationSettingAction(this.this$0, this.$setting, continuation);
        saveCalculationSettingAction.value = obj;
        return saveCalculationSettingAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Anything but a androidx.datastore.preferences.core.MutablePreferences as first argument fails this cast. The body runs immediately, and
        // its result is replaced by unit.
        SaveCalculationSettingAction saveCalculationSettingAction = (SaveCalculationSettingAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveCalculationSettingAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if obj wraps a kotlin.Result failure. Otherwise execution continues; invoke
        // always supplies Unit.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.value;
        androidx.datastore.preferences.core.Preferences.Key access$getAdhanClockCalculationMethodKey$cp = SettingsRepository.adhanClockCalculationMethodKey;
        kotlinx.serialization.json.Json json = this.this$0.json;
        // Fails with NullPointerException when the repository's json is null, leaving the
        // preferences unchanged.
        json.getClass();
        // Overwrites the stored entry, so only the most recently saved method remains under the
        // key.
        preferences.set(access$getAdhanClockCalculationMethodKey$cp, json.encodeToString(AdhanClockCalculationMethod.Companion.serializer(), this.$setting));
        return kotlin.Unit.INSTANCE;
    }
}
