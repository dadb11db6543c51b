/*
 * Draws the default share icon tinted with the text color of the given AppColors.
 */
package app.ui.dua;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareIcon implements Function2 {


    public final AppColors state;

    public ShareIcon(AppColors state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        // Skips when unchanged; otherwise draws the icon at Icon's default size with "Share" as
        // its accessibility description, unlike CopyIcon, which fixes 18 dp.
        if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
        else
            IconKt.Icon_ww6aTOc(ShareKt.getShare(Icons.INSTANCE.getDefault()), "Share", null, state.text, $composer, 48, 4);
        return Unit.INSTANCE;
    }

}
