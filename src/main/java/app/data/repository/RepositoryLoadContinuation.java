/*
 * Resume state for QuranRepository.recordVerseRead. It also holds a repository, a key and a
 * VerseHistory across the suspension. On resume it stores the result in value, sets label's sign
 * bit, and calls recordVerseRead again with itself.
 */
package app.data.repository;

import app.domain.model.VerseHistory;

public final class RepositoryLoadContinuation extends E4.c_2 {
    public QuranRepository loader;
    public String key;
    public VerseHistory request;
    public Object value;
    public final QuranRepository repository;
    public int label;

    public RepositoryLoadContinuation(QuranRepository quranRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.repository = quranRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.recordVerseRead(null, this);
    }
}
