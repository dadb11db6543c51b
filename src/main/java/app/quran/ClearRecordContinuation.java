/*
 * Continuation for TranslationDownloadManager.downloadSurah: it saves the resume value, sets the
 * sign bit of label to mark a resume, and calls downloadSurah again with itself.
 */
package app.quran;

public final class ClearRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TranslationDownloadManager $repository;
    public int label;
    public Object result;

    public ClearRecordContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object downloadSurah = this.$repository.downloadSurah(0, 0, this);
        Object result2 = downloadSurah;
        // The suspended marker is passed back unwrapped so the caller suspends too; any other
        // value is boxed in kotlin.Result.
        if (result2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new kotlin.Result(result2);
        }
        return result2;
    }
}
