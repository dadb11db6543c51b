/*
 * Draws the default upward keyboard arrow icon tinted with the palette's main text color, with the
 * palette fixed at construction.
 */
package app.quran.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;

public final class KeyboardArrowUpIcon implements kotlin.jvm.functions.Function2 {
    public final AppColors palette;

    public KeyboardArrowUpIcon(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The label is the literal "Close" rather than a string resource, so screen readers
            // announce that word and it is not localized.
            IconKt.Icon_ww6aTOc(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.INSTANCE.getDefault()), "Close", null, this.palette.text, composer, 48, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
