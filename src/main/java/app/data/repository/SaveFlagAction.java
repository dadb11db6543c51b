package app.data.repository;

/**
 * Passes the captured boolean to preferences.b under
 * SettingsRepository.subscribeMosqueCalendarKey, with no json encoding.
 */
public final class SaveFlagAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final boolean $flag;

    public SaveFlagAction(boolean z, C4.d_2 continuation) {
        super(2, continuation);
        this.$flag = z;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        SaveFlagAction saveFlagAction = new SaveFlagAction(this.$flag, continuation);
        saveFlagAction.value = obj;
        return saveFlagAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast needs a j0.b_2 as first argument. The body runs synchronously, and its result
        // is replaced by unit.
        SaveFlagAction saveFlagAction = (SaveFlagAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveFlagAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        ((j0.b_2) this.value).b(SettingsRepository.subscribeMosqueCalendarKey, this.$flag);
        return y4.A_2.a;
    }
}
