/*
 * Resume state for QuranRepository.fetchSurahs. On resume it stores the result and sets the sign
 * bit of label.
 */
package app.data.repository;

public final class RepositoryCallContinuationB extends E4.c_2 {
    public Object result;
    public int label;
    public final QuranRepository repository;

    public RepositoryCallContinuationB(QuranRepository quranRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = quranRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objFetchSurahs;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objFetchSurahs = this.repository.fetchSurahs(this);
        // The suspension marker passes through as is. Any completed value comes back wrapped in a
        // new y4.n_2, so callers must unwrap it.
        return objFetchSurahs == D4.a_2.COROUTINE_SUSPENDED ? objFetchSurahs : new y4.n_2(objFetchSurahs);
    }
}
