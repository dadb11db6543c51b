/*
 * Resume state for QuranRepository.fetchPageText. On resume it re-enters the method with 0, itself
 * and null, after marking label's sign bit.
 */
package app.data.repository;

public final class RepositoryCallContinuationD extends E4.c_2 {
    public Object result;
    public final QuranRepository repository;
    public int label;

    public RepositoryCallContinuationD(QuranRepository quranRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = quranRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objFetchPageText;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objFetchPageText = this.repository.fetchPageText(0, this, null);
        // The COROUTINE_SUSPENDED marker is passed through unchanged. Any finished result is
        // wrapped in a new y4.n_2 before being returned.
        return objFetchPageText == D4.a_2.COROUTINE_SUSPENDED ? objFetchPageText : new y4.n_2(objFetchPageText);
    }
}
