/*
 * Resumption state for UserDataRepository.registerUser. On resume it stores the value, ORs the
 * sign bit into label, and calls registerUser again with null and itself.
 */
package app.data.repository;

public final class PrayerRepositoryContinuationB extends E4.c_2 {
    public int label;
    public Object result;
    public final UserDataRepository this$0;

    public PrayerRepositoryContinuationB(UserDataRepository userDataRepository, C4.d_2 continuation) {
        super(continuation);
        this.this$0 = userDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.this$0.registerUser(null, this);
        // The D4.a_2.COROUTINE_SUSPENDED marker is returned unchanged. Every other result is
        // wrapped in y4.n_2 before it is returned.
        if (obj == D4.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new y4.n_2(obj);
    }
}
