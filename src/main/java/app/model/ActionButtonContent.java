/*
 * Supplies the content of a text button as a composable Function2 that takes a Composer and an int
 * of change flags. The constructor's kind picks the click action and the label. Kind 0 pairs a
 * StateUpdateAction with ComposableSingletons.buttonLabelSecondary. Kind 1 pairs a
 * ShowDialogAction with ComposeLambdas.settingsButtonLabel. Any other value pairs a
 * DialogFlagSetter with ComposeLambdas.dialogButtonLabel. Each action is built around the shared
 * state field and remembered by the composer, so recompositions reuse one instance.
 */
package app.model;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.dhikr.ui.StateUpdateAction;
import app.quran.ui.ShowDialogAction;
import app.ui.settings.ComposeLambdas;
import app.ui.settings.DialogFlagSetter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionButtonContent implements Function2 {
    /**
     * Selects the branch in invoke; values other than 0 and 1 fall to the default branch.
     */
    public final int kind;
    /**
     * Handed to whichever action the selected branch builds; this class never reads or writes its
     * value itself.
     */
    public final MutableState state;

    public ActionButtonContent(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped when the flags masked with 11 equal 2 and the composer
                // allows skipping. Flags 2 give 2 & 11 = 2 and 2 ^ 2 = 0, so the group is skipped;
                // flags 3 give 3 ^ 2 = 1, so the button is emitted again.
                if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState mutableState = this.state;
                    composer.startReplaceGroup(-1282998614);
                    Object rememberedValue = composer.rememberedValue();
                    // On first composition the slot holds the empty marker, so the action is
                    // created and stored. Later passes find the stored action and keep the same
                    // lambda, so TextButton does not receive a new onClick each time.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateUpdateAction(mutableState, 19);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ComposableSingletons.buttonLabelSecondary, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MutableState mutableState2 = this.state;
                    composer2.startReplaceGroup(525504830);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ShowDialogAction(mutableState2, 28);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, ComposeLambdas.settingsButtonLabel, composer2, 805306374, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    MutableState mutableState3 = this.state;
                    composer3.startReplaceGroup(-1830328096);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new DialogFlagSetter(mutableState3, 0);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    composer3.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, null, null, null, ComposeLambdas.dialogButtonLabel, composer3, 805306374, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
