/*
 * Continuation for TranslationDownloadManager.downloadTranslation that records the resume value,
 * flags the resume through label's sign bit, and re-enters the method with itself. The suspended
 * marker passes straight through; any other result is boxed in kotlin.Result.
 */
package app.quran;

public final class LoadRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TranslationDownloadManager $repository;
    public int label;
    public Object result;

    public LoadRecordContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.$repository.downloadTranslation(0, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new kotlin.Result(outcome);
    }
}
