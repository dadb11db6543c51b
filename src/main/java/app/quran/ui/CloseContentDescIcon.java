/*
 * A stateless content lambda that emits the default filled close icon with the fixed description
 * "Close". Modifier and tint stay at the Icon defaults, and ToolbarComposables wraps the single
 * shared instance.
 */
package app.quran.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CloseContentDescIcon implements Function2 {
    public static final CloseContentDescIcon instance = new CloseContentDescIcon();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // The group is skipped when the masked flags equal 2 and the composer permits skipping.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
