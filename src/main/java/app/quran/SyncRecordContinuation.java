package app.quran;

public final class SyncRecordContinuation extends E4.c_2 {
    public int savedFirst;
    public int savedSecond;
    public final TranslationDownloadManager $repository;
    public Object savedValue;
    public e5.d_2 mutex;
    public int label;
    public Object result;

    public SyncRecordContinuation(TranslationDownloadManager $repository2, E4.c_2 $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Only the suspended marker is returned unwrapped. Every other value from withDownloadLock
        // goes back wrapped in y4.n_2.
        Object withDownloadLock = this.$repository.withDownloadLock(0, 0, this);
        Object object = withDownloadLock;
        if (object != D4.a_2.COROUTINE_SUSPENDED) {
            return new y4.n_2(object);
        }
        return object;
    }
}
