/*
 * Suspend lambda run on a MutablePreferences instance: for DOWNLOAD_BUDGET_USED_KEY it passes to b
 * the Long that a returns for that key plus the captured amount, using zero when a returns null.
 * create copies the lambda for a new completion and keeps the preferences argument; invoke runs
 * create and then invokeSuspend with Unit.
 */
package app.quran;

public final class IncrementCounterAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Captured at construction and carried into every copy that create makes.
     */
    public final long $amount;

    public IncrementCounterAction(long amount, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$amount = amount;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        IncrementCounterAction continuation = new IncrementCounterAction(this.$amount, $completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The casts require a MutablePreferences and a Continuation; other argument types throw
        // ClassCastException.
        return ((IncrementCounterAction) create((androidx.datastore.preferences.core.MutablePreferences) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any preference call.
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences prefs = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        Long currentAny = (Long) prefs.a(TranslationDownloadManager.DOWNLOAD_BUDGET_USED_KEY);
        // Example: a returns 500 and $amount is 200, so 700 goes to b; if a returns null, 200 goes
        // to b.
        prefs.b(TranslationDownloadManager.DOWNLOAD_BUDGET_USED_KEY, Long.valueOf((currentAny != null ? currentAny.longValue() : 0) + this.$amount));
        return kotlin.Unit.INSTANCE;
    }
}
