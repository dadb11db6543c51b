/*
 * Draws the default close icon tinted with the palette's secondary text color and labelled "Clear"
 * for accessibility, with the palette fixed at construction.
 */
package app.quran.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;

public final class ClearIcon implements kotlin.jvm.functions.Function2 {
    public final AppColors palette;

    public ClearIcon(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // No size modifier is passed, so the icon keeps Icon's default size, unlike
            // SizedClearIcon's fixed 20dp.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Clear", null, this.palette.textSecondary, composer, 48, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
