/*
 * Composable content with no state that draws a string resource as semi-bold text; the class has
 * no fields, so one shared instance serves every caller.
 */
package app.ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

public final class SemiBoldTitleText implements kotlin.jvm.functions.Function2 {
    public static final SemiBoldTitleText instance = new SemiBoldTitleText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            // Only the text and fontWeight are set; colour, size and style keep Text's defaults,
            // so this content does not depend on AppColors.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(2131886119, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
