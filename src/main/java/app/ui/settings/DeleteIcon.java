/*
 * Composable content with no state that draws a 16 dp white close icon, with Delete as its content
 * description.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

public final class DeleteIcon implements kotlin.jvm.functions.Function2 {
    /**
     * The class has no fields, so this one instance can be used by every caller and nothing is
     * allocated per composition.
     */
    public static final DeleteIcon instance = new DeleteIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            ImageVector close = CloseKt.getClose(Icons.INSTANCE.getDefault());
            // The tint is fixed to white and does not depend on AppColors, unlike the other icons
            // in this package.
            long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
            IconKt.Icon_ww6aTOc(close, "Delete", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), white_0d7_KjU, composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
