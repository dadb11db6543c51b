/*
 * Resumption state for UserDataRepository.saveSettings. On resume it stores the value, ORs the
 * sign bit into label, and calls saveSettings(null, null, this) again.
 */
package app.data.repository;

public final class SettingsStoreContinuationB extends E4.c_2 {
    public Object result;
    public int label;
    public final UserDataRepository repository;

    public SettingsStoreContinuationB(UserDataRepository userDataRepository, E4.c_2 continuation) {
        super(continuation);
        this.repository = userDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.repository.saveSettings(null, null, this);
        // If saveSettings returns D4.a_2.COROUTINE_SUSPENDED, that marker goes up unchanged.
        // Otherwise the result is wrapped in y4.n_2.
        if (obj == D4.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new y4.n_2(obj);
    }
}
