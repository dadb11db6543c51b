/*
 * Resume state for SettingsRepository.syncAdhanClockCalculationMethodFromFirebase. On resume it
 * saves the result in value, sets the sign bit of label while keeping its lower bits, and
 * re-enters that method with a null argument and itself.
 */
package app.data.repository;

public final class PreferenceReadContinuationA extends E4.c_2 {
    public int index;
    public int size;
    public Object value;
    public final SettingsRepository store;
    public int label;

    public PreferenceReadContinuationA(SettingsRepository settingsRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.store = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.syncAdhanClockCalculationMethodFromFirebase(null, this);
    }
}
