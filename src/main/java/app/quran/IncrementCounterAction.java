package app.quran;

public final class IncrementCounterAction extends E4.i_2 implements L4.e_2 {
    public Object preferences;
    public final long $amount;

    public IncrementCounterAction(long amount, C4.d_2 $completion) {
        super(2, $completion);
        this.$amount = amount;
    }

    @Override
    public final C4.d_2 create(Object value, C4.d_2 $completion) {
        IncrementCounterAction continuation = new IncrementCounterAction(this.$amount, $completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((IncrementCounterAction) create((j0.b_2) object, (C4.d_2) object2)).invokeSuspend(y4.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        D4.a_2 coroutineSingletons = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q($result);
        j0.b_2 prefs = (j0.b_2) this.preferences;
        Long currentAny = (Long) prefs.a(TranslationDownloadManager.DOWNLOAD_BUDGET_USED_KEY);
        // A missing counter counts as 0. Used 0 plus amount 500 gives 500, and 1200 plus 300 gives
        // 1500. This is plain long addition with no cap.
        prefs.b(TranslationDownloadManager.DOWNLOAD_BUDGET_USED_KEY, Long.valueOf((currentAny != null ? currentAny.longValue() : 0) + this.$amount));
        return y4.A_2.a;
    }
}
