/*
 * Draws the default close icon at a fixed 20dp in the palette's secondary text color, labelled
 * "Clear" for accessibility; ToolbarIconButton uses it as the content of its clear button.
 */
package app.quran.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import app.theme.AppColors;

public final class SizedClearIcon implements kotlin.jvm.functions.Function2 {
    public final AppColors palette;

    public SizedClearIcon(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
            // The size modifier pins the icon at 20dp whatever the surrounding button offers; the
            // cast turns the integer 20 into the float Dp expects.
            Modifier size = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float) 20));
            long j = this.palette.textSecondary;
            // The literal "Clear" is not a string resource, so the label is not localized.
            IconKt.Icon_ww6aTOc(close, "Clear", size, j, composer, 432, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
