/*
 * Resume state for QuranRepository.fetchTranslations. invokeSuspend saves the result and ORs
 * Integer.MIN_VALUE into label before re-entering.
 */
package app.data.repository;

public final class RepositoryCallContinuationC extends E4.c_2 {
    public Object result;
    public final QuranRepository repository;
    public int label;

    public RepositoryCallContinuationC(QuranRepository quranRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = quranRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objFetchTranslations;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objFetchTranslations = this.repository.fetchTranslations(this);
        // Returns the COROUTINE_SUSPENDED marker unchanged when the call suspends again. Otherwise
        // the value is boxed in a new y4.n_2, so the caller gets the wrapper, not the raw result.
        return objFetchTranslations == D4.a_2.COROUTINE_SUSPENDED ? objFetchTranslations : new y4.n_2(objFetchTranslations);
    }
}
