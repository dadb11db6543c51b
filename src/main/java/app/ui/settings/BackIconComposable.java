/*
 * Draws the back arrow for a settings screen as a composable lambda. It uses the auto-mirrored
 * ArrowBack icon, so the arrow flips in right-to-left layouts, labels it "Back" for screen readers
 * and tints it with the palette's text color captured at construction.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconComposable implements Function2 {
    public final AppColors palette;

    public BackIconComposable(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // If the composer is skipping and the change flags show nothing new, the earlier output is
        // kept and no icon is emitted on this pass.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, this.palette.text, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
