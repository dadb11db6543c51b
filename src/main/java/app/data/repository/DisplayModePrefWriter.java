/*
 * Writes the string stored under SettingsRepository.quranDisplayModeKey into a DataStore
 * preferences edit. The value is fixed at construction. Each invoke calls create, which copies the
 * value into a new instance together with the MutablePreferences and continuation it was given.
 * invokeSuspend then runs on that copy.
 */
package app.data.repository;

public final class DisplayModePrefWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create and cast unchecked in invokeSuspend, so running an instance not made by
     * create fails.
     */
    public Object editor;
    public final String value;

    public DisplayModePrefWriter(String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DisplayModePrefWriter displayModePrefWriter = new DisplayModePrefWriter(this.value, continuation);
        displayModePrefWriter.editor = obj;
        return displayModePrefWriter;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DisplayModePrefWriter) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure result is rethrown first. The write itself never suspends, so Unit is the only
        // value returned.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.editor).set(SettingsRepository.quranDisplayModeKey, this.value);
        return kotlin.Unit.INSTANCE;
    }
}
