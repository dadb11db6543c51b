/*
 * Compose content lambda that draws a label in labelMedium style with medium weight, padded 16dp
 * horizontally and 6dp vertically; its colour depends on highlighted and on the theme.
 */
package app.dhikr.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelTextComposable implements Function2 {

    /**
     * When true, the text colour switches from textPrimary to a highlight colour chosen at draw
     * time.
     */
    public final boolean highlighted;
    public final AppColors theme;
    public final String text;

    public LabelTextComposable(boolean highlighted, AppColors theme, String text) {
        this.highlighted = highlighted;
        this.theme = theme;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the masked changed bits equal 2 and the composer is skipping, the last output is
        // kept.
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierPadding = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(6));
            TextStyle labelMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium();
            FontWeight medium = FontWeight.Companion.getMedium();
            long color = theme.textPrimary;
            // Highlighted text uses theme.primary in dark mode and white otherwise; unhighlighted
            // text always uses textPrimary, whatever isDark is.
            if (highlighted) {
                AppColors colors = theme;
                color = colors.isDark ? colors.primary : Color.Companion.getWhite_0d7_KjU();
            }
            TextKt.Text__4IGK_g(text, modifierPadding, color, 0L, null, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 196656, 0, 65496);
        }
        return Unit.INSTANCE;
    }
}
