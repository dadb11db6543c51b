/*
 * Suspend lambda that writes the captured string $name under SettingsRepository.themeModeKey in a
 * MutablePreferences. create places the preferences in a new copy, and invoke performs the write
 * before returning.
 */
package app.data.repository;

public final class SaveNameAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object value;
    public final String $name;

    public SaveNameAction(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$name = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each preference edit's value separate.
        SaveNameAction saveNameAction = new SaveNameAction(this.$name, continuation);
        saveNameAction.value = obj;
        return saveNameAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is a MutablePreferences.
        // invokeSuspend runs synchronously and Unit is returned whatever it yields.
        SaveNameAction saveNameAction = (SaveNameAction) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveNameAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if obj is a failed kotlin.Result. The Unit from invoke continues.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.value).set(SettingsRepository.themeModeKey, this.$name);
        // The earlier value under themeModeKey has been overwritten by this point.
        return kotlin.Unit.INSTANCE;
    }
}
