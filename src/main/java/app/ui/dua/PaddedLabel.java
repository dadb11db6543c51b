/*
 * Shows a caller-supplied string as a small secondary label, padded 12 dp left and right and 6 dp
 * above and below. It takes the labelSmall text style from the enclosing MaterialTheme and applies
 * the secondary text color on top of that style. Text and colors are fixed at construction, and
 * invoke gets the Composer and change flags from the runtime.
 */
package app.ui.dua;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;

public final class PaddedLabel implements Function2 {
    public final AppColors colors;
    public final String text;
    public PaddedLabel(AppColors colors, String text) { this.colors = colors; this.text = text; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Padding is given as horizontal then vertical, so the label's box is 24 dp wider and
            // 12 dp taller than the text it holds.
            Modifier modifier = PaddingKt.padding_VpY3zN4(
                    Modifier.Companion, 
                    Dp.constructor_impl(12), 
                    Dp.constructor_impl(6)
                );
            // The typography is read through the Composer from the nearest MaterialTheme, so the
            // label follows whichever theme wraps the caller. The explicit color passed to Text
            // below takes precedence over any color set in this style.
            TextStyle labelSmall = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelSmall();
            long textSecondary = colors.textSecondary;
            int i = 48;
            TextKt.Text__4IGK_g(
                            text, 
                            modifier, 
                            textSecondary, 
                            0L, 
                            null, 
                            null, 
                            null, 
                            0L, 
                            null, 
                            null, 
                            0L, 
                            0, 
                            false, 
                            0, 
                            0, 
                            null, 
                            labelSmall, 
                            composer, 
                            i, 
                            0, 
                            65528
                        );
        }
        return Unit.INSTANCE;
    }
}
