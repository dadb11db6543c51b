/*
 * Draws an outlined edit icon at 28 dp, described as "Add note" for accessibility and tinted with
 * the palette's textSecondary colour. Each instance is a composable content lambda. invoke gets
 * the Composer and the changed flags, then either skips the whole group or emits the Icon call.
 */
package app.quran.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.EditKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AddNoteIconContent implements Function2 {
    /**
     * Only textSecondary is read from this palette, and it is read again on every composition that
     * is not skipped.
     */
    public final AppColors palette;

    public AddNoteIconContent(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the flags masked with 11 equal 2 and the composer reports it may skip, the earlier
        // output is kept and no Icon is emitted.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector edit = EditKt.getEdit(Icons.Outlined.INSTANCE);
            long textSecondary = this.palette.textSecondary;
            Modifier modifier = Modifier.Companion;
            IconKt.Icon_ww6aTOc(edit, "Add note", SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(28)), textSecondary, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
