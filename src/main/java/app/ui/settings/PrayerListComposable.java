/*
 * Shows a LazyColumn whose items come from a ListContentLambda built from the three captured
 * values. The content lambda is kept in the composition and rebuilt only when listState, prayers
 * or palette changes, so a recomposition with the same inputs hands LazyColumn the same lambda
 * instance.
 */
package app.ui.settings;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import app.domain.model.PrayerCalculationMethod;
import app.dhikr.ui.ListContentLambda;
import app.theme.AppColors;
import app.ui.auth.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PrayerListComposable implements Function2 {
    public final ActionLambda listState;
    public final PrayerCalculationMethod prayers;
    public final AppColors palette;

    public PrayerListComposable(ActionLambda actionLambda, PrayerCalculationMethod prayerCalculationMethod, AppColors colors) {
        this.listState = actionLambda;
        this.prayers = prayerCalculationMethod;
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1556221203);
            // The bitwise | evaluates all three changed calls. Each call records its current value
            // for the next comparison, and short-circuiting would skip the later records.
            boolean changed = composer.changed(this.listState) | composer.changed(this.prayers) | composer.changed(this.palette);
            Object rememberedValue = composer.rememberedValue();
            // The Empty sentinel appears on the first composition, before anything has been
            // remembered, and it forces the lambda to be built.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ListContentLambda(this.listState, this.prayers, this.palette);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;
            composer.endReplaceGroup();
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, content, composer, 0, 255);
        }
        return Unit.INSTANCE;
    }
}
