/*
 * Writes the boolean stored under SettingsRepository.useMosqueTimesAppKey into a DataStore
 * preferences edit. The flag is fixed at construction. Each invoke calls create, which copies the
 * flag into a fresh instance bound to the given MutablePreferences and continuation, and then runs
 * invokeSuspend on that copy.
 */
package app.data.repository;

public final class MosqueTimesPrefWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The MutablePreferences given to create. invokeSuspend casts it unchecked, so it must be set
     * before running.
     */
    public Object editor;
    public final boolean enabled;

    public MosqueTimesPrefWriter(boolean enabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MosqueTimesPrefWriter mosqueTimesPrefWriter = new MosqueTimesPrefWriter(this.enabled, continuation);
        mosqueTimesPrefWriter.editor = obj;
        return mosqueTimesPrefWriter;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((MosqueTimesPrefWriter) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown before writing. The single set call never suspends, so Unit
        // is returned at once.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.editor).set(SettingsRepository.useMosqueTimesAppKey, this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
