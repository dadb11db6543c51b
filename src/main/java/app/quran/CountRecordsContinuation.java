/*
 * Continuation for the static restoreDownloadedSurahs$suspendImpl: it stores the resume value,
 * sets the sign bit of label to mark a resume, and calls that implementation again with the same
 * manager.
 */
package app.quran;

public final class CountRecordsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TranslationDownloadManager $repository;
    public int label;
    public TranslationDownloadManager savedRepository;
    public Object result;

    public CountRecordsContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The callee's return, including COROUTINE_SUSPENDED, goes back unchanged, with no Result
        // wrapping.
        return TranslationDownloadManager.restoreDownloadedSurahs$suspendImpl(this.$repository, this);
    }
}
