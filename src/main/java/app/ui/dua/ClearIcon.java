/*
 * Draws the default filled Clear icon tinted with the secondary text color and labelled "Clear"
 * for accessibility services. TrailingActionButton builds one of these as the content of its icon
 * button only while the dua search query is non-empty. Rendering the icon is its only job; the
 * click handling belongs to the surrounding IconButton.
 */
package app.ui.dua;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;

public final class ClearIcon implements Function2 {
    public final AppColors colors;
    public ClearIcon(AppColors colors) { this.colors = colors; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(
                    ClearKt.getClear(Icons.INSTANCE.getDefault()), 
                    "Clear", null, 
                    colors.textSecondary, 
                    composer, 
                    0x30, 
                    4
                );
        }
        return Unit.INSTANCE;
    }


}
