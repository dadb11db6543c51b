package app.data.repository;

/**
 * Writes one boolean, the app-wide mosque-times flag, into the editor it was created with, and
 * never suspends.
 */
public final class MosqueTimesPrefWriter extends E4.i_2 implements L4.e_2 {
    public Object editor;
    public final boolean enabled;

    public MosqueTimesPrefWriter(boolean enabled, C4.d_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        MosqueTimesPrefWriter mosqueTimesPrefWriter = new MosqueTimesPrefWriter(this.enabled, continuation);
        // invokeSuspend casts editor, so it must be assigned here before running; invoke always
        // goes through create.
        mosqueTimesPrefWriter.editor = obj;
        return mosqueTimesPrefWriter;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((MosqueTimesPrefWriter) create((j0.b_2) obj, (C4.d_2) completion)).invokeSuspend(y4.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSingletons = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        ((j0.b_2) this.editor).b(SettingsRepository.useMosqueTimesAppKey, this.enabled);
        return y4.A_2.a;
    }
}
