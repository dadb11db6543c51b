/*
 * A stateless content lambda that shows the fixed text "Download Manager" in semi-bold. The style
 * is the theme's titleLarge, read from MaterialTheme through the current composer.
 * ToolbarComposables wraps its single instance as lambda1.
 */
package app.quran.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DownloadManagerTitle implements Function2 {
    public static final DownloadManagerTitle instance = new DownloadManagerTitle();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle titleLarge = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleLarge();
            // The title is a literal string, not a string resource, so it is not localized. The
            // SemiBold weight is passed explicitly next to the titleLarge style.
            TextKt.Text__4IGK_g("Download Manager", null, 0L, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 196614, 0, 65502);
        }
        return Unit.INSTANCE;
    }
}
