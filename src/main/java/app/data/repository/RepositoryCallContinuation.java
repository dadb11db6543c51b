/*
 * Resume state for QuranRepository.fetchVerse. invokeSuspend re-enters it with zeros and this
 * object after setting label's sign bit.
 */
package app.data.repository;

public final class RepositoryCallContinuation extends E4.c_2 {
    public Object result;
    public int label;
    public final QuranRepository repository;

    public RepositoryCallContinuation(QuranRepository quranRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = quranRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objFetchVerse;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objFetchVerse = this.repository.fetchVerse(0, 0, this);
        // A suspended call returns the COROUTINE_SUSPENDED marker untouched. A finished value is
        // wrapped in a new y4.n_2.
        return objFetchVerse == D4.a_2.COROUTINE_SUSPENDED ? objFetchVerse : new y4.n_2(objFetchVerse);
    }
}
