package app.quran;

public final class LoadRecordContinuation extends E4.c_2 {
    public final TranslationDownloadManager $repository;
    public int label;
    public Object result;

    public LoadRecordContinuation(TranslationDownloadManager $repository2, E4.c_2 $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // A suspended marker is passed straight up. Any other outcome from downloadTranslation is
        // wrapped in y4.n_2.
        Object outcome = this.$repository.downloadTranslation(0, this);
        if (outcome == D4.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new y4.n_2(outcome);
    }
}
