/*
 * A content lambda that draws a 28 dp play or pause icon from two captured flags and the theme
 * palette. playing picks both the vector and its description. highlighted alone picks the tint, so
 * the two flags vary independently.
 */
package app.quran.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import app.theme.AppColors;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlayPauseIconContent implements Function2 {
    public final boolean playing;
    public final boolean highlighted;
    public final AppColors palette;

    public PlayPauseIconContent(boolean playing, boolean highlighted, AppColors colors) {
        this.playing = playing;
        this.highlighted = highlighted;
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean isPlaying = this.playing;
            Icons.Filled filled = Icons.INSTANCE.getDefault();
            // When playing is true the Pause vector is used with the description "Pause". When it
            // is false the PlayArrow vector is used with "Play".
            ImageVector vector = isPlaying ? PauseKt.getPause(filled) : PlayArrowKt.getPlayArrow(filled);
            String description = isPlaying ? "Pause" : "Play";
            // The tint is primary when highlighted and textSecondary otherwise. For example,
            // playing false with highlighted true gives a play arrow tinted primary.
            long tint = this.highlighted ? this.palette.primary : this.palette.textSecondary;
            Modifier modifier = Modifier.Companion;
            IconKt.Icon_ww6aTOc(vector, description, SizeKt.size_3ABfNKs(modifier, Dp.constructor_impl(28)), tint, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
