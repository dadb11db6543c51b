/*
 * Resume state for DuaRepository.searchDuas, which keeps a key across the suspension.
 * invokeSuspend saves the result in value, sets label's sign bit, and re-enters searchDuas with
 * itself.
 */
package app.data.repository;

public final class StoreReadContinuation extends E4.c_2 {
    public String key;
    public Object value;
    public final DuaRepository store;
    public int label;

    public StoreReadContinuation(DuaRepository duaRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.store = duaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.searchDuas(null, this);
    }
}
