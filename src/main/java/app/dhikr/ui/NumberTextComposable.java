/*
 * Compose content lambda that draws an int as bold headlineMedium text in the theme.text colour,
 * so 33 is shown as "33".
 */
package app.dhikr.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NumberTextComposable implements Function2 {
    public final int number;
    public final AppColors theme;

    public NumberTextComposable(int number, AppColors theme) {
        this.number = number;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skips when the masked changed bits equal 2 and the composer allows it, reusing the last
        // drawn number.
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // String.valueOf keeps the sign and adds no grouping, so -5 shows as "-5" and 1000 as
            // "1000".
            String str = String.valueOf(number);
            TextStyle headlineMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineMedium();
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g(str, null, theme.text, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineMedium, composer, 196608, 0, 65498);
        }
        return Unit.INSTANCE;
    }
}
