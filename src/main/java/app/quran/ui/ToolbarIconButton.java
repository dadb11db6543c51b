/*
 * Renders one of two toolbar icon buttons chosen by the kind fixed at construction: kind 0 shows a
 * clear button only while label is non-empty, and any other kind always shows a button drawn with
 * PrayerIcon. Each branch remembers its click action in the composer, so the same object is reused
 * across recompositions until its inputs change, then hands it and an icon lambda to IconButton.
 * Label, callback and palette are set once in the constructor.
 */
package app.quran.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.prayers.ui.PrayerIcon;
import app.progress.SessionActionLambda;
import app.theme.AppColors;
import app.ui.dua.DuaClickAction;

public final class ToolbarIconButton implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String label;
    public final kotlin.jvm.functions.Function1 onClick;
    public final AppColors palette;

    public ToolbarIconButton(String str, kotlin.jvm.functions.Function1 callback, AppColors colors, int i) {
        this.kind = i;
        this.label = str;
        this.onClick = callback;
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Kind 0 picks the clear button; every other value, negative ones included, takes the
        // default branch.
        switch (this.kind) {
            case 0:
                // In this branch a null label throws NullPointerException at the length check.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else if (this.label.length() > 0) {
                    // The clear button is only shown while there is text
                    composer.startReplaceGroup(1200363656);
                    Object obj3 = this.onClick;
                    boolean changed = composer.changed(obj3);
                    Object rememberedValue = composer.rememberedValue();
                    // The click action is rebuilt only when onClick differs from the last
                    // composition or nothing has been remembered yet; otherwise the stored
                    // SessionActionLambda is reused.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SessionActionLambda(this.onClick, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // With an empty label nothing is composed in this branch, so the button is
                    // absent rather than shown disabled.
                    IconButtonKt.IconButton(clickAction, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1801943644, true, new SizedClearIcon(this.palette), composer, 54), composer, 196608, 30);
                    break;
                }
                break;
            default:
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    composer.startReplaceGroup(583479068);
                    String str = this.label;
                    boolean changedLabel = composer.changed(str);
                    kotlin.jvm.functions.Function1 callback = this.onClick;
                    // The bitwise | makes both changed checks run on every pass, so the composer
                    // sees the same calls each time; a new DuaClickAction is made when either
                    // label or onClick changes.
                    boolean changed2 = changedLabel | composer.changed(callback);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new DuaClickAction(1, str, callback);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 clickAction2 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    // Unlike kind 0, this button is composed whatever the label holds, even when
                    // it is empty.
                    IconButtonKt.IconButton(clickAction2, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(398462946, true, new PrayerIcon(this.palette), composer, 54), composer, 196608, 30);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
