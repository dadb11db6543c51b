/*
 * Supplies the composable body for one of four small buttons, picked by an integer variant: a
 * floating action button, a clear icon shown only while the shared text state is non-empty, or one
 * of two text buttons. Every branch follows the same pattern. It skips when nothing changed.
 * Otherwise it remembers a click action built around the shared state once per slot, then emits a
 * Material button whose content receives the theme colours.
 */
package app.goals.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dhikr.ui.StateUpdateAction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.theme.AppColors;
import app.ui.auth.TextButtonLabelContent;
import app.ui.settings.ClearIconComposable;
import app.ui.settings.DialogFlagSetter;

public final class ActionButtons implements Function2 {
    /**
     * Fixed at construction; the two-argument constructor always sets it to 0.
     */
    public final int variant;
    /**
     * Shared state that every variant wraps in its click action; variant 1 also reads it during
     * composition and expects it to hold a non-null String.
     */
    public final MutableState query;
    /**
     * Theme colours handed to each button's content lambda; variant 0 also takes its primary
     * colour for the button itself.
     */
    public final AppColors callbacks;

    public ActionButtons(MutableState mutableState, AppColors themeColors, int variant) {
        this.variant = variant;
        this.query = mutableState;
        this.callbacks = themeColors;
    }

    /**
     * Shortcut for variant 0, the floating action button.
     */
    public ActionButtons(AppColors themeColors, MutableState mutableState) {
        this.variant = 0;
        this.callbacks = themeColors;
        this.query = mutableState;
    }

    // variant 0: floating action button, 1: clear icon while the query is not empty, 2 and others: text buttons
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Emits the chosen button into the given composer and always returns Unit; the second
        // argument is the Compose changed bitmask.
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // When the masked flags equal 0b10 (nothing changed) and the composer allows
                // skipping, the whole group is skipped and nothing new is emitted.
                if (((flags & 0b1011) == 0b10) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceGroup(1404785848);
                    // The click action is built only when the slot is empty, so it is reused
                    // across recompositions and keeps the query it was first given.
                    Object newVal = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (newVal == companion.getEmpty()) {
            newVal = new StateUpdateAction(this.query, 8);
                        composer.updateRememberedValue(newVal);
                    }
                    Function0 nodeFactory = (Function0) newVal;
                    composer.endReplaceGroup();
                    // Passes callbacks.primary as the button colour and the shared create-goal
                    // content lambda as its content.
                    FloatingActionButtonKt.FloatingActionButton_X_z6DiA(nodeFactory, null, null, this.callbacks.primary, 0L, null, null, FabComposables.whiteCreateGoalLambda, composer, 12582918, 118);
                    break;
                }
            case 1:
                if (((flags & 0b1011) == 0b10) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState mutableState = this.query;
                    // Reading the state here subscribes this body to it, so it recomposes when the
                    // text changes; an empty string emits no icon at all.
                    if (((String) mutableState.getValue()).length() > 0) {
                        composer.startReplaceGroup(-2070745868);
                        Object newValClear = composer.rememberedValue();
                        Composer.Companion companionClear = Composer.Companion;
                        if (newValClear == companionClear.getEmpty()) {
            newValClear = new DialogFlagSetter(mutableState, 3);
                            composer.updateRememberedValue(newValClear);
                        }
                        Function0 nodeFactoryClear = (Function0) newValClear;
                        composer.endReplaceGroup();
                        IconButtonKt.IconButton(nodeFactoryClear, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1323225300, true, new ClearIconComposable(this.callbacks), composer, 54), composer, 196614, 30);
                    }
                }
                break;
            case 2:
                if (((flags & 0b1011) == 0b10) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Each branch opens a replace group with its own key, so remembered actions
                    // from different variants never share a slot.
                    composer.startReplaceGroup(-6275783);
                    Object newValText = composer.rememberedValue();
                    Composer.Companion companionText = Composer.Companion;
                    if (newValText == companionText.getEmpty()) {
                        newValText = new DialogFlagSetter(this.query, 8);
                        composer.updateRememberedValue(newValText);
                    }
                    Function0 nodeFactoryText = (Function0) newValText;
                    composer.endReplaceGroup();
                    // Differs from the default branch only in the codes given to DialogFlagSetter
                    // and TextButtonLabelContent.
                    ButtonKt.TextButton(nodeFactoryText, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-108046015, true, new TextButtonLabelContent(10, this.callbacks), composer, 54), composer, 805306374, 510);
                    break;
                }
            // Any variant other than 0, 1 or 2 lands here.
            default:
                if (((flags & 0b1011) == 0b10) && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceGroup(-6310543);
                    Object newValOtherText = composer.rememberedValue();
                    Composer.Companion companionOtherText = Composer.Companion;
                    if (newValOtherText == companionOtherText.getEmpty()) {
                        newValOtherText = new DialogFlagSetter(this.query, 11);
                        composer.updateRememberedValue(newValOtherText);
                    }
                    Function0 nodeFactoryOtherText = (Function0) newValOtherText;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(nodeFactoryOtherText, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-901455144, true, new TextButtonLabelContent(12, this.callbacks), composer, 54), composer, 805306374, 510);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
