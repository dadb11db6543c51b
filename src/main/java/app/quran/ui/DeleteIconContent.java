/*
 * Draws a small delete icon in the palette's error color, labelled "Delete" for accessibility; the
 * palette is captured once in the constructor and read on every composition that is not skipped.
 */
package app.quran.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;
import app.theme.AppColors;

public final class DeleteIconContent implements kotlin.jvm.functions.Function2 {
    public final AppColors palette;

    public DeleteIconContent(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector delete = DeleteKt.getDelete(Icons.INSTANCE.getDefault());
            // Pins the icon at 16dp whatever the parent offers; Dp.constructor_impl wraps the raw
            // number as a Dp value.
            Modifier size = SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16));
            long j = this.palette.error;
            // The literal "Delete" is not a string resource, so the label is not localized.
            IconKt.Icon_ww6aTOc(delete, "Delete", size, j, composer, 432, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
