/*
 * Draws the outlined warning icon tinted with the current MaterialTheme error color, read through
 * the composer at each composition so it follows the active theme; shared through INSTANCE since
 * it holds no state.
 */
package app.quran.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

public final class WarningIcon implements kotlin.jvm.functions.Function2 {
    public static final WarningIcon INSTANCE = new WarningIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // No content description is given, so the icon is treated as decorative and
            // accessibility services do not announce it.
            IconKt.Icon_ww6aTOc(WarningKt.getWarning(Icons.Outlined.INSTANCE), null, null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getError_0d7_KjU(), composer, 48, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
