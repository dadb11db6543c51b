package app.data.repository;

/**
 * Writes the given string under quranFontSizeKey with no validation, and never suspends.
 */
public final class FontSizePrefWriter extends E4.i_2 implements L4.e_2 {
    public Object editor;
    public final String value;

    public FontSizePrefWriter(String str, C4.d_2 continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final C4.d_2 create(Object obj, C4.d_2 continuation) {
        FontSizePrefWriter fontSizePrefWriter = new FontSizePrefWriter(this.value, continuation);
        // invokeSuspend casts editor, so it must be assigned here; invoke always goes through
        // create.
        fontSizePrefWriter.editor = obj;
        return fontSizePrefWriter;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((FontSizePrefWriter) create((j0.b_2) obj, (C4.d_2) completion)).invokeSuspend(y4.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D4.a_2 coroutineSingletons = D4.a_2.COROUTINE_SUSPENDED;
        W1.a_2.q(obj);
        ((j0.b_2) this.editor).b(SettingsRepository.quranFontSizeKey, this.value);
        return y4.A_2.a;
    }
}
