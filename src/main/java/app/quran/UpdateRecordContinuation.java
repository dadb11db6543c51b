/*
 * Continuation for TranslationDownloadManager.downloadPrioritySurah that keeps the resume value,
 * flags the resume with label's sign bit, and calls the method again with itself. Its return,
 * suspended marker or not, goes back unwrapped.
 */
package app.quran;

public final class UpdateRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TranslationDownloadManager savedRepository;
    public kotlin.jvm.functions.Function0 savedCallback;
    public final TranslationDownloadManager $repository;
    public int savedFirst;
    public int savedSecond;
    public Object result;
    public int label;

    public UpdateRecordContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.$repository.downloadPrioritySurah(0, 0, null, this);
    }
}
