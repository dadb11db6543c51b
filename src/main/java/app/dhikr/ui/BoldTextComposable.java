/*
 * Compose content lambda that shows a fixed string in bold weight and the theme's text colour,
 * with no explicit text style.
 */
package app.dhikr.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoldTextComposable implements Function2 {
    public final AppColors theme;
    public final String text;

    public BoldTextComposable(AppColors theme, String text) {
        this.theme = theme;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the masked changed bits are 2 and skipping is allowed, the previous output is kept
        // and no Text is emitted.
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g(text, null, theme.text, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
        }
        return Unit.INSTANCE;
    }
}
