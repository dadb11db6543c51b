/*
 * Resumption state for UserDataRepository.downloadReadingLog. On resume it records the value, sets
 * the sign bit of label (label 1 becomes 0x80000001), and calls downloadReadingLog again with
 * null, false and itself.
 */
package app.data.repository;

public final class PrayerRepositoryContinuation extends E4.c_2 {
    public Object result;
    public int label;
    public final UserDataRepository repository;

    public PrayerRepositoryContinuation(UserDataRepository userDataRepository, E4.c_2 continuation) {
        super(continuation);
        this.repository = userDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.repository.downloadReadingLog(null, false, this);
        // The D4.a_2.COROUTINE_SUSPENDED marker goes up unchanged. Any other result is wrapped in
        // a new y4.n_2.
        if (obj == D4.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new y4.n_2(obj);
    }
}
