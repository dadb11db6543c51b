/*
 * Draws the dua's category as a single bold 18 sp title line in the text color of the given
 * AppColors.
 */
package app.ui.dua;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.data.repository.DuaData;
import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleText implements Function2 {



    public final DuaData dua;
    public final AppColors state;

    public TitleText(DuaData dua, AppColors state) {
        this.dua = dua;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        // Falls back to the literal "Dua" when either the dua or its category is null, so a
        // missing dua still gets a title; an empty category is shown as empty text.
        if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
        else TextKt.Text__4IGK_g(dua != null && dua.category != null ? dua.category : "Dua", null, state.text, TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, $composer, 199680, 3072, 122834);
        return Unit.INSTANCE;
    }



}
