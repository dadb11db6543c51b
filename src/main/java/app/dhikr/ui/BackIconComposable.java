/*
 * Compose content lambda that draws the auto-mirrored back arrow, described as "Back" and tinted
 * with theme.text; ControlButtonComposable uses it as an IconButton's content.
 */
package app.dhikr.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconComposable implements Function2 {
    public final AppColors theme;

    public BackIconComposable(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Skips drawing when the masked changed bits equal 2 and the composer allows skipping: a
        // mask of 2 gives 2 & 0xb = 2 and skips, while a mask of 3 gives 3 and draws.
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, theme.text, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
