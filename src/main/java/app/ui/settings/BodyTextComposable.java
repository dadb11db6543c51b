/*
 * Renders one centered line of body text, padded 16 dp horizontally and 10 dp vertically, with the
 * theme's bodyMedium typography as the base style. The bold flag switches color and weight
 * together, so this class never produces semibold text in the secondary color.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BodyTextComposable implements Function2 {
    public final boolean bold;
    public final AppColors palette;
    public final String text;

    public BodyTextComposable(boolean z, AppColors colors, String str) {
        this.bold = z;
        this.palette = colors;
        this.text = str;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Example: bold=false gives palette.textSecondary at Normal weight, and bold=true
            // gives palette.text at SemiBold. The typography is read from MaterialTheme during
            // this composition, so a theme change above this point restyles the text.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(10)), this.bold ? this.palette.text : this.palette.textSecondary, 0L, null, this.bold ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal(), null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium(), composer, 0, 0, 64984);
        }
        return Unit.INSTANCE;
    }
}
