/*
 * Continuation that stores the resume value, marks a resume by setting label's sign bit, and
 * re-enters getDownloadStatus on the stored manager with itself, passing back whatever that call
 * returns without wrapping.
 */
package app.quran;

public final class ResetStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public TranslationDownloadManager savedRepository;
    public final TranslationDownloadManager $repository;
    public int savedId;
    public Object result;
    public int label;

    public ResetStateContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.$repository.getDownloadStatus(0, this);
    }
}
