/*
 * Resumption state for SettingsRepository.startAdhanService. On resume it stores the value, sets
 * the sign bit of label, and returns the result of startAdhanService(null, this) unchanged.
 */
package app.data.repository;

public final class PreferenceStoreReadContinuation extends E4.c_2 {
    public int label;
    public Object result;
    public final SettingsRepository this$0;

    public PreferenceStoreReadContinuation(SettingsRepository settingsRepository, E4.c_2 continuation) {
        super(continuation);
        this.this$0 = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startAdhanService(null, this);
    }
}
