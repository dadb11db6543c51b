/*
 * Composable content lambda that renders a fixed string as a medium-weight label. The label uses
 * the labelMedium style, the palette's text colour, 16dp horizontal padding and 8dp vertical
 * padding.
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

public final class LabelText implements Function2 {
    public final AppColors palette;
    public final String text;

    public LabelText(AppColors appColors, String str) {
        this.palette = appColors;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips recomposition of the label when the changed bits report nothing new and the
        // composer can skip.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Typography is read from MaterialTheme during composition, so the label follows theme
            // changes, while its colour stays the one captured from the palette.
            TextKt.Text__4IGK_g(this.text, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(8)), this.palette.text, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelMedium(), composer, 196656, 0, 65496);
        }
        return Unit.INSTANCE;
    }
}
