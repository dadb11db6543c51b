/*
 * Resumption state for UserDataRepository.getSettings. On resume it records the value, sets the
 * sign bit of label, and calls getSettings(null, null, this) again.
 */
package app.data.repository;

public final class SettingsStoreContinuation extends E4.c_2 {
    public Object result;
    public int label;
    public final UserDataRepository repository;

    public SettingsStoreContinuation(UserDataRepository userDataRepository, E4.c_2 continuation) {
        super(continuation);
        this.repository = userDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.repository.getSettings(null, null, this);
        // The D4.a_2.COROUTINE_SUSPENDED marker is returned as is. Any other result is wrapped in
        // a new y4.n_2.
        if (obj == D4.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new y4.n_2(obj);
    }
}
