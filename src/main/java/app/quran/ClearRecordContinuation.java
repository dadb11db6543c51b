package app.quran;

public final class ClearRecordContinuation extends E4.c_2 {
    public final TranslationDownloadManager $repository;
    public int label;
    public Object result;

    public ClearRecordContinuation(TranslationDownloadManager $repository2, E4.c_2 $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // A suspended marker is returned as is. Any other result of downloadSurah is wrapped in
        // y4.n_2 first.
        Object downloadSurah = this.$repository.downloadSurah(0, 0, this);
        Object result2 = downloadSurah;
        if (result2 != D4.a_2.COROUTINE_SUSPENDED) {
            return new y4.n_2(result2);
        }
        return result2;
    }
}
