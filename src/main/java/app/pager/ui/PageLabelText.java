/*
 * Composable content lambda that shows the current page over a fixed total in semibold labelLarge
 * text. It uses 16dp by 8dp padding and the palette's text colour, and it reads the page from a
 * Compose State during composition.
 */
package app.pager.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PageLabelText implements Function2 {
    public final AppColors palette;
    public final State pageState;

    public PageLabelText(AppColors appColors, State state) {
        this.palette = appColors;
        this.pageState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips recomposition when the changed bits report no change and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // For example, if currentPage returns 12 for the state, the text is "12 / 604"; the
            // total of 604 is fixed in the string.
            TextKt.Text__4IGK_g(MushafComposablesKt.currentPage(this.pageState) + " / 604", PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(8)), this.palette.text, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 196656, 0, 65496);
        }
        return Unit.INSTANCE;
    }
}
