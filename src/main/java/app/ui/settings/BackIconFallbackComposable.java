/*
 * Emits the auto-mirrored ArrowBack icon with the content description "Back" as a composable
 * lambda. The tint is palette.text, read from the AppColors passed to the constructor, and the
 * arrow flips in right-to-left layouts.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconFallbackComposable implements Function2 {
    public final AppColors palette;

    public BackIconFallbackComposable(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A skipping composer with unchanged flags jumps to the end of the group, so this
        // recomposition draws nothing new.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, this.palette.text, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
