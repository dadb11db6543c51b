/*
 * Continuation for the static TranslationDownloadManager.isWithinDailyBudget: it keeps the resume
 * value, sets the sign bit of $resumeState as its resume flag, and calls the method again with the
 * stored manager, returning its result unchanged.
 */
package app.quran;

public final class ResetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String savedKey;
    public final TranslationDownloadManager $repository;
    public int $resumeState;
    public Object result;
    public TranslationDownloadManager savedRepository;

    public ResetContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result2) {
        this.result = $result2;
        this.$resumeState |= Integer.MIN_VALUE;
        return TranslationDownloadManager.isWithinDailyBudget(this.$repository, this);
    }
}
