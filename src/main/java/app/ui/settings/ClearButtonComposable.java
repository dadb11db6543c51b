/*
 * Renders a red text button that clears an adhan clock image. Its click action is an ActionLambda
 * built from the click handler, the image and the confirm-dialog state. That action is cached in
 * the composition, so recompositions reuse it until the handler or the image changes. The label is
 * the shared ClearConfirmLambdas.clearLabel block.
 */
package app.ui.settings;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import app.data.remote.AdhanClockImage;
import app.dhikr.ui.ActionLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClearButtonComposable implements Function2 {
    public final ClickHandler onClearAdhan;
    public final AdhanClockImage adhan;
    /**
     * This state is passed into the click action but is not part of the cache key, so replacing
     * only this state object keeps the previously built action.
     */
    public final MutableState showClearConfirm;

    public ClearButtonComposable(ClickHandler clickHandler, AdhanClockImage adhanClockImage, MutableState mutableState) {
        this.onClearAdhan = clickHandler;
        this.adhan = adhanClockImage;
        this.showClearConfirm = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(525492759);
            // The non-short-circuit | makes both changed calls run on every pass. Each call
            // records its value for the next comparison, so skipping the second call would leave
            // its slot stale.
            boolean changed = composer.changed(this.onClearAdhan) | composer.changed(this.adhan);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ActionLambda(this.onClearAdhan, this.adhan, this.showClearConfirm, 12);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onClick = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // The button colors are built with Color.Red as the content color, so the label is
            // drawn in red regardless of the palette.
            ButtonKt.TextButton(onClick, null, false, null, ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, Color.Companion.getRed_0d7_KjU(), 0L, 0L, composer, ButtonDefaults.$stable << 12 | 0x30, 13), null, null, null, null, ClearConfirmLambdas.clearLabel, composer, 805306368, 494);
        }
        return Unit.INSTANCE;
    }
}
