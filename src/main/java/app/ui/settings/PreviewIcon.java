/*
 * Draws a play or stop icon for a preview toggle, tinted with the primary color from the captured
 * AppColors. When playing is true it shows a Stop icon described as "Stop"; when false, a
 * PlayArrow icon described as "Preview". Both come from the default filled icon set.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.StopKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewIcon implements Function2 {
    /**
     * Fixed when the instance is built, so a new instance is needed to show the other icon.
     */
    public final boolean playing;
    public final AppColors state;

    public PreviewIcon(boolean playing, AppColors appColors) {
        this.playing = playing;
        this.state = appColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean playing = this.playing;
            Icons.Filled filled = Icons.INSTANCE.getDefault();
            // The same flag picks both icon and description, so they always match.
            IconKt.Icon_ww6aTOc(playing ? StopKt.getStop(filled) : PlayArrowKt.getPlayArrow(filled), playing ? "Stop" : "Preview", null, this.state.primary, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
