/*
 * Continuation for TranslationDownloadManager.withDownloadLock, with fields for two ints, a value
 * and a Mutex alongside the usual label and result. On resume it saves the value, sets the sign
 * bit of label and calls withDownloadLock again with itself.
 */
package app.quran;

public final class SyncRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int savedFirst;
    public int savedSecond;
    public final TranslationDownloadManager $repository;
    public Object savedValue;
    public kotlinx.coroutines.sync.Mutex mutex;
    public int label;
    public Object result;

    public SyncRecordContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object withDownloadLock = this.$repository.withDownloadLock(0, 0, this);
        Object object = withDownloadLock;
        // Only a non-suspended outcome is wrapped in kotlin.Result; COROUTINE_SUSPENDED is
        // returned bare so suspension propagates to the caller.
        if (object != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new kotlin.Result(object);
        }
        return object;
    }
}
