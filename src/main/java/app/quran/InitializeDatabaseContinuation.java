package app.quran;

public final class InitializeDatabaseContinuation extends E4.c_2 {
    public final MushafDatabaseService $repository;
    public int label;
    public Object result;

    public InitializeDatabaseContinuation(MushafDatabaseService $repository2, E4.c_2 $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadWordsText with this object and returns its result unchanged.
        return this.$repository.loadWordsText(0, 0, this);
    }
}
