/*
 * Suspend lambda over MutablePreferences that calls b twice: DOWNLOAD_BUDGET_DATE_KEY gets the
 * captured $today string and DOWNLOAD_BUDGET_USED_KEY gets 0L. create clones the lambda with the
 * same $today and keeps the preferences argument; invoke chains create and invokeSuspend with
 * Unit.
 */
package app.quran;

public final class InitializeRecordAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object preferences;
    /**
     * Used as given; no format check is made on it here.
     */
    public final String $today;

    public InitializeRecordAction(String $today2, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$today = $today2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        InitializeRecordAction continuation = new InitializeRecordAction(this.$today, $completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((InitializeRecordAction) create((androidx.datastore.preferences.core.MutablePreferences) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here, so neither key is written.
        kotlin.ResultKt.throwOnFailure($result);
        androidx.datastore.preferences.core.MutablePreferences it = (androidx.datastore.preferences.core.MutablePreferences) this.preferences;
        it.b(TranslationDownloadManager.DOWNLOAD_BUDGET_DATE_KEY, this.$today);
        // Zero is boxed as a Long, the type IncrementCounterAction casts this key's value to when
        // it adds to it.
        it.b(TranslationDownloadManager.DOWNLOAD_BUDGET_USED_KEY, Long.valueOf(0L));
        return kotlin.Unit.INSTANCE;
    }
}
