/*
 * Resumption state for SettingsRepository.applySettings. On resume it saves the value, sets the
 * sign bit of label, and returns whatever applySettings(null, this) returns.
 */
package app.data.repository;

public final class PreferenceStoreContinuation extends E4.c_2 {
    public Object result;
    public int label;
    public final SettingsRepository this$0;

    public PreferenceStoreContinuation(SettingsRepository settingsRepository, E4.c_2 continuation) {
        super(continuation);
        this.this$0 = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applySettings(null, this);
    }
}
