/*
 * Compose content lambda that draws a speaker icon from the current DhikrUiState. When sound is
 * enabled it shows VolumeUp described as "Mute"; otherwise it shows VolumeOff described as
 * "Unmute". Either icon is tinted with theme.text.
 */
package app.dhikr.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VolumeOffKt;
import androidx.compose.material.icons.filled.VolumeUpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundIconComposable implements Function2 {
    public final AppColors theme;
    public final State soundState;

    public SoundIconComposable(AppColors theme, State soundState) {
        this.theme = theme;
        this.soundState = soundState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        if ((((Number) o2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading State.getValue during composition subscribes this lambda, so a change to the
            // sound setting redraws the icon.
            boolean soundEnabled = ((DhikrUiState) soundState.getValue()).settings.getSoundEnabled();
            ImageVector imageVector = soundEnabled ? VolumeUpKt.getVolumeUp(Icons.INSTANCE.getDefault()) : VolumeOffKt.getVolumeOff(Icons.INSTANCE.getDefault());
            // The description states the opposite of the shown state: enabled sound is described
            // as "Mute".
            String contentDescription = ((DhikrUiState) soundState.getValue()).settings.getSoundEnabled() ? "Mute" : "Unmute";
            IconKt.Icon_ww6aTOc(imageVector, contentDescription, null, theme.text, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
