/*
 * Compose content lambda that draws the default Close icon, described as "Close" for accessibility
 * and tinted with theme.text.
 */
package app.dhikr.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconComposable implements Function2 {
    public final AppColors theme;

    public CloseIconComposable(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skips when the masked changed bits equal 2 and the composer permits skipping, keeping
        // what was drawn last.
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, theme.text, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
