/*
 * Renders a bold header title, read from the app's string resources, in the theme's text color.
 * TopBarContent uses this block as the title of its top app bar.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

public final class HeaderText implements Function2 {

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    public HeaderText(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        boolean shouldSkip = (((((Number) p2).intValue()) & 0xB) == 0x2);

        // The text is skipped only when no input changed and the composer allows skipping.
        if (!(shouldSkip && $composer.getSkipping())) {
            // Header title from the string resources
            String headerTitle = StringResources_androidKt.stringResource(2131886384, $composer, 0);

            // Text(text = ..., fontWeight = FontWeight.Bold, color = theme.text)
            TextKt.Text__4IGK_g(
                    headerTitle,
                    null,
                    theme.text,
                    (long) 0,
                    null,
                    FontWeight.Companion.getBold(),
                    null,
                    (long) 0,
                    null,
                    null,
                    (long) 0,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    $composer,
                    196608,
                    0,
                    131034
            );
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
