/*
 * Emits the same auto-mirrored back arrow as BackNavIcon, with the captured AppColors text color
 * as its tint and "Back" as its content description. When the runtime reports that nothing
 * changed, the whole group is skipped; otherwise one Icon call is made with no modifier, so the
 * icon keeps Icon's own sizing.
 */
package app.ui.dua;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;

public final class BackNavIconSecondary implements Function2 {
    public final AppColors colors;
    public BackNavIconSecondary(AppColors colors) { this.colors = colors; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(
                    ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), 
                    "Back", null, 
                    colors.text, 
                    composer, 
                    0x30, 
                    4
                );
        }
        return Unit.INSTANCE;
    }


}
