/*
 * Continuation for TranslationDownloadManager.downloadTranslationWith: it saves the resume value,
 * sets the sign bit of label to signal a resume, and calls the method again with itself. A
 * suspended marker is returned as is; any other outcome is wrapped in kotlin.Result.
 */
package app.quran;

public final class LoadRecordByKeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TranslationDownloadManager $repository;
    public int label;
    public Object result;

    public LoadRecordByKeyContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.$repository.downloadTranslationWith(0, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new kotlin.Result(outcome);
    }
}
