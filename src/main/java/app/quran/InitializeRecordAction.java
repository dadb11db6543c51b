package app.quran;

/**
 * Starts a new budget day. It writes $today under the budget date key and resets the used amount
 * to zero.
 */
public final class InitializeRecordAction extends E4.i_2 implements L4.e_2 {
    public Object preferences;
    public final String $today;

    public InitializeRecordAction(String $today2, C4.d_2 $completion) {
        super(2, $completion);
        this.$today = $today2;
    }

    /**
     * Each run gets a fresh copy that holds the given value, so no two runs share preferences.
     */
    @Override
    public final C4.d_2 create(Object value, C4.d_2 $completion) {
        InitializeRecordAction continuation = new InitializeRecordAction(this.$today, $completion);
        continuation.preferences = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((InitializeRecordAction) create((j0.b_2) object, (C4.d_2) object2)).invokeSuspend(y4.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        D4.a_2 coroutineSingletons = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q($result);
        j0.b_2 it = (j0.b_2) this.preferences;
        it.b(TranslationDownloadManager.DOWNLOAD_BUDGET_DATE_KEY, this.$today);
        it.b(TranslationDownloadManager.DOWNLOAD_BUDGET_USED_KEY, Long.valueOf(0L));
        return y4.A_2.a;
    }
}
