/*
 * Composable content for a dialog text button. It remembers a DismissDialogAction that runs
 * onConfirm and then writes false into the shared MutableState. It passes that handler to a
 * Material TextButton whose label is a TextButtonLabelContent. kind 0 and any other kind differ
 * only in group keys, the DismissDialogAction kind and the label argument, 9 or 11.
 */
package app.ui.settings;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.auth.TextButtonLabelContent;
import app.theme.AppColors;

public final class DialogTextButton implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onConfirm;
    /**
     * A Boolean state that the remembered click handler sets to false after onConfirm returns.
     */
    public final MutableState state;
    public final AppColors colors;

    public DialogTextButton(kotlin.jvm.functions.Function0 action, MutableState mutableState, AppColors appColors, int i) {
        this.kind = i;
        this.onConfirm = action;
        this.state = mutableState;
        this.colors = appColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
                    // The replace group ties the remembered handler to this call site, so each
                    // branch has its own slot.
                    composer.startReplaceGroup(-6286001);
                    kotlin.jvm.functions.Function0 action = this.onConfirm;
                    // The handler is rebuilt only when onConfirm changed or no value is remembered
                    // yet; otherwise the same object is reused on every recomposition and
                    // TextButton's onClick does not change.
                    boolean changed = composer.changed(action);
                    Object rememberedValue = composer.rememberedValue();
                    // remembered click handler that runs the action and closes the dialog
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DismissDialogAction(action, this.state, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The label lambda is remembered under a fixed key, so it keeps the same
                    // identity across recompositions; 9 is passed to TextButtonLabelContent as is.
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(612873407, true, new TextButtonLabelContent(9, this.colors), composer, 54), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                    // Same steps as kind 0 with a different group key, so the remembered values of
                    // the two branches never mix.
                    composer2.startReplaceGroup(-6320697);
                    kotlin.jvm.functions.Function0 action2 = this.onConfirm;
                    boolean changed2 = composer2.changed(action2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // In the code shown, DismissDialogAction kind 1 does exactly what kind 0
                        // does.
                        rememberedValue2 = new DismissDialogAction(action2, this.state, 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton((kotlin.jvm.functions.Function0) rememberedValue2, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(234489302, true, new TextButtonLabelContent(11, this.colors), composer2, 54), composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
