package app.data.repository;

public final class SaveNameAction extends E4.i_2 implements L4.e_2 {
    public Object value;
    public final String $name;

    public SaveNameAction(String str, C4.d_2 continuation) {
        super(2, continuation);
        this.$name = str;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        SaveNameAction saveNameAction = new SaveNameAction(this.$name, continuation);
        saveNameAction.value = obj;
        return saveNameAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveNameAction saveNameAction = (SaveNameAction) create((j0.b_2) obj, (C4.d_2) obj2);
        y4.A_2 unit = y4.A_2.a;
        saveNameAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSuspended = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        ((j0.b_2) this.value).b(SettingsRepository.themeModeKey, this.$name);
        return y4.A_2.a;
    }
}
