/*
 * A content lambda that draws a 28 dp check-circle icon. Its vector, description and tint all
 * follow the captured selected flag: the filled icon when selected, the outlined one otherwise.
 */
package app.quran.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ReadStatusIconContent implements Function2 {
    public final boolean selected;
    public final AppColors palette;

    public ReadStatusIconContent(boolean selected, AppColors colors) {
        this.selected = selected;
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean isRead = this.selected;
            // The two CheckCircle vectors come from different icon packages, so the outlined one
            // is written with its full package name.
            ImageVector vector = isRead ? CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE) : androidx.compose.material.icons.outlined.CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE);
            // The description names the opposite action: selected true reads "Mark as unread", and
            // false reads "Mark as read".
            String description = isRead ? "Mark as unread" : "Mark as read";
            // The tint is success when selected and textSecondary otherwise, so the colour and the
            // filled style change together.
            long tint = isRead ? this.palette.success : this.palette.textSecondary;
            Modifier modifier = Modifier.Companion;
            IconKt.Icon_ww6aTOc(vector, description, SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(28)), tint, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
