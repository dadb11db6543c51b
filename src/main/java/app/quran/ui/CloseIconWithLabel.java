/*
 * Draws the filled close icon labelled with the localized action_close string; its body matches
 * CloseIcon call for call, so both give the same output, yet either can be changed without
 * touching the other.
 */
package app.quran.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import com.braverix.app.R;

public final class CloseIconWithLabel implements kotlin.jvm.functions.Function2 {
    public static final CloseIconWithLabel INSTANCE = new CloseIconWithLabel();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Neither a modifier nor a tint is set here, so size and color come from Icon's
            // defaults.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.action_close, composer, 0), null, 0L, composer, 0, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
