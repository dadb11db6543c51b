/*
 * Continuation for TranslationDownloadManager.downloadSurahs: it saves the resume value, sets the
 * sign bit of label to mark a resume, and calls downloadSurahs again with itself.
 */
package app.quran;

public final class SaveRecordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final TranslationDownloadManager $repository;
    public int label;
    public Object result;

    public SaveRecordContinuation(TranslationDownloadManager $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object downloadSurahs = this.$repository.downloadSurahs(0, 0, this);
        Object result2 = downloadSurahs;
        // Any value other than the suspended marker is boxed in kotlin.Result; the marker goes
        // back as is so the caller suspends.
        if (result2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return new kotlin.Result(result2);
        }
        return result2;
    }
}
