/*
 * Draws a small copy icon tinted with the secondary text color of the given AppColors.
 */
package app.ui.dua;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyIcon implements Function2 {


    public final AppColors state;
    public CopyIcon(AppColors state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        // Skips recomposition when the inputs are unchanged and skipping is allowed.
        if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
        else {
            // The default-style ContentCopy vector is used, and its description "Copy Arabic" is
            // what accessibility services read.
            ImageVector contentCopy = ContentCopyKt.getContentCopy(Icons.INSTANCE.getDefault());
            long text = state.textSecondary;
            // The modifier fixes the icon at 18 dp square, and unlike BackIcon and ShareIcon it
            // tints with textSecondary rather than text.
            IconKt.Icon_ww6aTOc(contentCopy, "Copy Arabic", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 18)), text, $composer, 432, 0);
        }
        return Unit.INSTANCE;
    }



}
