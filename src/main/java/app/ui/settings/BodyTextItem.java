/*
 * Composable content that shows one LocationSearchResult as text: its display name, padded 12 dp
 * on every side, in the theme text colour and the bodyMedium style.
 */
package app.ui.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import app.theme.AppColors;

public final class BodyTextItem implements kotlin.jvm.functions.Function2 {
    public final LocationSearchResult item;
    public final AppColors colors;

    public BodyTextItem(LocationSearchResult locationSearchResult, AppColors appColors) {
        this.item = locationSearchResult;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            String str = this.item.displayName;
            // The typography is read through the composer, so the style follows the MaterialTheme
            // that is current at this point.
            TextStyle bodyMedium = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyMedium();
            // The 2 given as maxLines limits a long display name to two lines; all arguments not
            // set here keep Text's defaults.
            TextKt.Text__4IGK_g(str, PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(12)), this.colors.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, bodyMedium, composer, 48, 3072, 57336);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
