/*
 * Composable content that draws the word About in bold, in the theme text colour, and returns
 * Unit; ScreenTopBar passes it as the title slot of its TopAppBar.
 */
package app.ui.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import app.theme.AppColors;

public final class AboutTitleText implements kotlin.jvm.functions.Function2 {
    public final AppColors colors;

    public AboutTitleText(AppColors appColors) {
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the composer can skip and (flags & 11) is exactly 2; for flags 2, (2 & 11)
        // ^ 2 is 0, so a skipping composer jumps to the group end, while flags 3 gives 1 and
        // always draws.
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g("About", null, this.colors.text, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
