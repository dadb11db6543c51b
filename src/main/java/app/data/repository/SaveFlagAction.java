/*
 * Suspend lambda that writes one boolean under SettingsRepository.subscribeMosqueCalendarKey in
 * the MutablePreferences it receives. create copies the flag into a fresh instance that holds the
 * preferences, and invoke completes the write before it returns.
 */
package app.data.repository;

public final class SaveFlagAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Receives the MutablePreferences from create. invokeSuspend relies on it being set first.
     */
    public Object value;
    /**
     * Captured once. Every copy made by create writes this same boolean.
     */
    public final boolean $flag;

    public SaveFlagAction(boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flag = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SaveFlagAction saveFlagAction = new SaveFlagAction(this.$flag, continuation);
        saveFlagAction.value = obj;
        return saveFlagAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast needs a androidx.datastore.preferences.core.MutablePreferences as first argument. The body runs synchronously, and its result
        // is replaced by unit.
        SaveFlagAction saveFlagAction = (SaveFlagAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveFlagAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed kotlin.Result passed as obj. Unit from invoke passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.value).set(SettingsRepository.subscribeMosqueCalendarKey, this.$flag);
        // The boolean is stored directly without encoding, and any earlier value under the key is
        // replaced.
        return kotlin.Unit.INSTANCE;
    }
}
