/*
 * Composable content lambda that shows a fixed page number as "Page n of 604" in medium-weight
 * labelLarge text. It uses 8dp horizontal padding, 4dp vertical padding and the palette's text
 * colour.
 */
package app.pager.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PageNumberText implements Function2 {
    public final int page;
    public final AppColors palette;

    public PageNumberText(int page, AppColors appColors) {
        this.page = page;
        this.palette = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips recomposition when the changed bits report no change and the composer allows
        // skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // For example, page 5 renders "Page 5 of 604"; because the number comes from the
            // constructor, the text only changes when a new instance is built.
            TextKt.Text__4IGK_g("Page " + this.page + " of 604", PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(8), Dp.constructor_impl(4)), this.palette.text, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 196656, 0, 65496);
        }
        return Unit.INSTANCE;
    }
}
