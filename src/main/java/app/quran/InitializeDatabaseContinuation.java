/*
 * Continuation for MushafDatabaseService.loadWordsText that keeps the resume value, sets label's
 * sign bit to mark a resume, and calls the method again with itself.
 */
package app.quran;

public final class InitializeDatabaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MushafDatabaseService $repository;
    public int label;
    public Object result;

    public InitializeDatabaseContinuation(MushafDatabaseService $repository2, kotlin.coroutines.jvm.internal.ContinuationImpl $completoin) {
        super($completoin);
        this.$repository = $repository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The callee's return, suspended marker or not, goes back unwrapped.
        return this.$repository.loadWordsText(0, 0, this);
    }
}
