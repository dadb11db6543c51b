/*
 * Composable content lambda that draws the check icon for a mark-as-read control. When checked, it
 * shows a filled check in the palette's success colour; otherwise it shows an outlined check
 * circle in the palette's text colour. Both inputs are captured when the lambda is built, so a
 * changed state needs a new instance.
 */
package app.pager.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CheckIcon implements Function2 {
    public final boolean checked;
    public final AppColors palette;

    public CheckIcon(boolean checked, AppColors appColors) {
        this.checked = checked;
        this.palette = appColors;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips emitting when the changed bits report that no input changed and the composer
        // allows skipping, which leaves the previously drawn icon in place.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean checked = this.checked;
            ImageVector checkIcon = checked ? CheckKt.getCheck(Icons.INSTANCE.getDefault()) : CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE);
            AppColors appColors = this.palette;
            IconKt.Icon_ww6aTOc(checkIcon, "Mark as read", null, checked ? appColors.success : appColors.text, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
