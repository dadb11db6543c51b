/*
 * Suspend lambda that writes the captured string $name under SettingsRepository.appLanguageKey in
 * the MutablePreferences it receives. create copies $name into a fresh instance that holds the
 * preferences, and invoke performs the write before returning.
 */
package app.data.repository;

public final class SaveLocationNameAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create to the target preferences. invokeSuspend expects it to be present.
     */
    public Object value;
    /**
     * Written as is, without encoding. A null here is passed straight to set.
     */
    public final String $name;

    public SaveLocationNameAction(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$name = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SaveLocationNameAction saveLocationNameAction = new SaveLocationNameAction(this.$name, continuation);
        saveLocationNameAction.value = obj;
        return saveLocationNameAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a androidx.datastore.preferences.core.MutablePreferences for this cast. The body runs synchronously and unit
        // is returned.
        SaveLocationNameAction saveLocationNameAction = (SaveLocationNameAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveLocationNameAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when obj is a failed kotlin.Result. Unit passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.value).set(SettingsRepository.appLanguageKey, this.$name);
        // The value is returned only after set has replaced the stored string.
        return kotlin.Unit.INSTANCE;
    }
}
