/*
 * Keeps the result and label while SettingsRepository.syncSettingsFromFirebase is suspended. On
 * resume, label gets its sign bit with its low bits kept, and the method is re-entered with this
 * object.
 */
package app.data.repository;

public final class PreferenceStoreContinuationA extends E4.c_2 {
    public Object result;
    public final SettingsRepository store;
    public int label;

    public PreferenceStoreContinuationA(SettingsRepository settingsRepository, E4.c_2 continuationImpl) {
        super(continuationImpl);
        this.store = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.syncSettingsFromFirebase(null, this);
    }
}
