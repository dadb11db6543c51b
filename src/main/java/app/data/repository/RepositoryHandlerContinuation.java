/*
 * Resumption state for PrayerTimesRepository.syncFirebaseSettings. On resume it records the value,
 * sets the sign bit of label, and returns syncFirebaseSettings(null, this) directly.
 */
package app.data.repository;

public final class RepositoryHandlerContinuation extends E4.c_2 {
    public int label;
    public Object result;
    public final PrayerTimesRepository this$0;

    public RepositoryHandlerContinuation(PrayerTimesRepository prayerTimesRepository, E4.c_2 continuation) {
        super(continuation);
        this.this$0 = prayerTimesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncFirebaseSettings(null, this);
    }
}
