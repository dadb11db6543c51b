/*
 * Draws the default filled content-copy icon with the secondary text color and "Copy Translation"
 * as its accessibility label. Unlike the other icons here, it gets an explicit size modifier, so
 * the glyph is fixed at 18 dp. invoke gets a Composer and change flags from the runtime, then
 * either skips the group or emits one Icon call.
 */
package app.ui.dua;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;

public final class CopyTranslationIcon implements Function2 {
    public final AppColors colors;
    public CopyTranslationIcon(AppColors colors) { this.colors = colors; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon and tint are read into locals before the call; the size modifier is built
            // inline as Modifier.size of 18 dp, which overrides the size Icon would otherwise use,
            // so the glyph stays small beside the text it copies.
            ImageVector icons_copy = ContentCopyKt.getContentCopy(Icons.INSTANCE.getDefault());
            long j = this.colors.textSecondary;
            IconKt.Icon_ww6aTOc(
                    icons_copy, 
                    "Copy Translation", 
                    SizeKt.size_3ABfNKs(
                            Modifier.Companion, 
                            Dp.constructor_impl(18)
                        ), 
                    j, 
                    composer, 
                    0x1B0, 
                    0
                );
        }
        return Unit.INSTANCE;
    }


}
