/*
 * Draws the dua's label as padded medium label text whose color follows the light or dark setting
 * of the given AppColors.
 */
package app.ui.dua;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.data.repository.DuaData;
import app.theme.AppColors;
import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelText implements Function2 {



    public final DuaData dua;
    public final AppColors state;

    public LabelText(DuaData dua, AppColors state) {
        this.dua = dua;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        // Padding is 10 dp horizontally and 6 dp vertically. The color comes from the shared
        // AppColors constants, not the state's own text field: a dark state gives lightTextColor
        // and a light one gives darkTextColor. The style is labelMedium from the current
        // MaterialTheme typography.
        if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
        else TextKt.Text__4IGK_g(dua.label, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(10), Dp.constructor_impl(6)), state.isDark ? AppColors.lightTextColor : AppColors.darkTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getLabelMedium(), $composer, 48, 0, 65528);
        return Unit.INSTANCE;
    }


}
