/*
 * A two-argument suspend lambda that stores one AdhanClockLocation in a MutablePreferences. The
 * value is encoded to a JSON string with the repository's Json instance and written under
 * SettingsRepository.adhanClockLocationKey. create clones the lambda with the same repository and
 * location and stores the preferences in value. invoke chains create and invokeSuspend, so the
 * write is done before invoke returns, and invokeSuspend never suspends.
 */
package app.data.repository;

import app.domain.model.AdhanClockLocation;

public final class SaveAdjustmentSettingsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to create. invokeSuspend reads it, so create must run on
     * an instance before its invokeSuspend.
     */
    public Object value;
    public final SettingsRepository this$0;
    public final AdhanClockLocation $adjustment;

    public SaveAdjustmentSettingsAction(SettingsRepository settingsRepository, AdhanClockLocation adhanClockLocation, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsRepository;
        this.$adjustment = adhanClockLocation;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call yields a new instance, so one lambda can be applied to several preference
        // edits without them sharing value.
        SaveAdjustmentSettingsAction saveAdjustmentSettingsAction = new SaveAdjustmentSettingsAction(this.this$0, this.$adjustment, continuation);
        saveAdjustmentSettingsAction.value = obj;
        return saveAdjustmentSettingsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException for a first argument that is not a androidx.datastore.preferences.core.MutablePreferences.
        // invokeSuspend runs at once, and unit is returned.
        SaveAdjustmentSettingsAction saveAdjustmentSettingsAction = (SaveAdjustmentSettingsAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveAdjustmentSettingsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when obj holds a failed kotlin.Result. The Unit that invoke passes goes through
        // untouched.
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences preferences = (androidx.datastore.preferences.core.MutablePreferences) this.value;
        androidx.datastore.preferences.core.Preferences.Key access$getAdhanClockLocationKey$cp = SettingsRepository.adhanClockLocationKey;
        kotlinx.serialization.json.Json json = this.this$0.json;
        // Throws NullPointerException here if the repository's json is null, before anything is
        // written.
        json.getClass();
        // set replaces any value already under this key, so saving twice keeps only the latest
        // encoded location.
        preferences.set(access$getAdhanClockLocationKey$cp, json.encodeToString(AdhanClockLocation.Companion.serializer(), this.$adjustment));
        return kotlin.Unit.INSTANCE;
    }
}
