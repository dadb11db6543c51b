/*
 * Suspend lambda that stores one boolean under SettingsRepository.subscribeMosqueNewsKey in the
 * MutablePreferences it is given. create makes a copy holding the preferences and the same flag,
 * and invoke completes the write before returning.
 */
package app.data.repository;

public final class SaveOtherFlagAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The MutablePreferences from create. invokeSuspend needs it set.
     */
    public Object value;
    /**
     * Copied unchanged by create, so all copies write the same boolean.
     */
    public final boolean $flag;

    public SaveOtherFlagAction(boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$flag = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SaveOtherFlagAction saveOtherFlagAction = new SaveOtherFlagAction(this.$flag, continuation);
        saveOtherFlagAction.value = obj;
        return saveOtherFlagAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument but a androidx.datastore.preferences.core.MutablePreferences makes this cast throw. invokeSuspend runs at once, and
        // unit is returned.
        SaveOtherFlagAction saveOtherFlagAction = (SaveOtherFlagAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveOtherFlagAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed kotlin.Result in obj is rethrown. Unit passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.value).set(SettingsRepository.subscribeMosqueNewsKey, this.$flag);
        // Any earlier boolean under subscribeMosqueNewsKey has been replaced before this returns.
        return kotlin.Unit.INSTANCE;
    }
}
