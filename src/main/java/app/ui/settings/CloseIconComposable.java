/*
 * Draws the default Close icon as a composable lambda, labelled "Close" for screen readers and
 * tinted with palette.text from the AppColors captured at construction.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconComposable implements Function2 {
    public final AppColors palette;

    public CloseIconComposable(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the composer is skipping and nothing changed, the previous output is reused and no
        // icon call is made.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, this.palette.text, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
