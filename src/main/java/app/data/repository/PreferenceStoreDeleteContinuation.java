/*
 * Resumption state for SettingsRepository.getPrayerTimes. On resume it keeps the value in L$0,
 * sets the sign bit of label, and returns the result of getPrayerTimes(null, this).
 */
package app.data.repository;

public final class PreferenceStoreDeleteContinuation extends E4.c_2 {
    public Object L$0;
    public int label;
    public final SettingsRepository this$0;

    public PreferenceStoreDeleteContinuation(SettingsRepository settingsRepository, E4.c_2 continuation) {
        super(continuation);
        this.this$0 = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPrayerTimes(null, this);
    }
}
