/*
 * Composable content lambda that draws the filled exit-fullscreen icon with an accessibility
 * description, tinted with the captured palette's text colour.
 */
package app.pager.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FullscreenExitKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ExitFullscreenIcon implements Function2 {
    public final AppColors palette;

    public ExitFullscreenIcon(AppColors appColors) {
        this.palette = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When no input changed and skipping is allowed, the existing icon is kept instead of
        // being emitted again.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(FullscreenExitKt.getFullscreenExit(Icons.INSTANCE.getDefault()), "Exit fullscreen", null, this.palette.text, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
