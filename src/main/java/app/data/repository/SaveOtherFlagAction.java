package app.data.repository;

/**
 * Passes the captured boolean, unencoded, to preferences.b under
 * SettingsRepository.subscribeMosqueNewsKey.
 */
public final class SaveOtherFlagAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final boolean $flag;

    public SaveOtherFlagAction(boolean z, C4.d_2 continuation) {
        super(2, continuation);
        this.$flag = z;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        SaveOtherFlagAction saveOtherFlagAction = new SaveOtherFlagAction(this.$flag, continuation);
        saveOtherFlagAction.value = obj;
        return saveOtherFlagAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any first argument but a j0.b_2 makes this cast throw. invokeSuspend runs at once, and
        // unit is returned.
        SaveOtherFlagAction saveOtherFlagAction = (SaveOtherFlagAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveOtherFlagAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        ((j0.b_2) this.value).b(SettingsRepository.subscribeMosqueNewsKey, this.$flag);
        return y4.A_2.a;
    }
}
