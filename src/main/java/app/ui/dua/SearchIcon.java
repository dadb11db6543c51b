/*
 * Draws the default filled search icon tinted with the secondary text color. Its content
 * description is null, so accessibility services treat it as a decorative icon with no spoken
 * label. invoke gets a Composer and change flags from the runtime, then either skips the group or
 * makes one Icon call with no modifier.
 */
package app.ui.dua;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;

public final class SearchIcon implements Function2 {
    public final AppColors colors;
    public SearchIcon(AppColors colors) { this.colors = colors; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(
                    SearchKt.getSearch(Icons.INSTANCE.getDefault()), 
                    null, null, 
                    colors.textSecondary, 
                    composer, 
                    0x30, 
                    4
                );
        }
        return Unit.INSTANCE;
    }


}
