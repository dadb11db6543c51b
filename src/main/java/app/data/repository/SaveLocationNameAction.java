package app.data.repository;

/**
 * Passes the captured string to preferences.b under SettingsRepository.appLanguageKey as it is,
 * with no json step. That is why no repository reference is captured.
 */
public final class SaveLocationNameAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final String $name;

    public SaveLocationNameAction(String str, C4.d_2 continuation) {
        super(2, continuation);
        this.$name = str;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        SaveLocationNameAction saveLocationNameAction = new SaveLocationNameAction(this.$name, continuation);
        saveLocationNameAction.value = obj;
        return saveLocationNameAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a j0.b_2 for this cast. The body runs synchronously and unit
        // is returned.
        SaveLocationNameAction saveLocationNameAction = (SaveLocationNameAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveLocationNameAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        ((j0.b_2) this.value).b(SettingsRepository.appLanguageKey, this.$name);
        return y4.A_2.a;
    }
}
