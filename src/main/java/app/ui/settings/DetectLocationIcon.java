/*
 * Draws the default filled my-location icon with the literal, non-localized content description
 * "Detect location" and the default tint. It is a stateless singleton.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MyLocationKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetectLocationIcon implements Function2 {
    public static final DetectLocationIcon INSTANCE = new DetectLocationIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // When the changed flags show nothing new and skipping is allowed, the previous output
        // stays.
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.Icon_ww6aTOc(MyLocationKt.getMyLocation(Icons.INSTANCE.getDefault()), "Detect location", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
