/*
 * Repeats a call to OptionComposables.SelectionScreen with the arguments it stored: five
 * NavigationAction slots, four callbacks and the enabled flag. This lets the screen be composed
 * again with no help from its caller. The arguments go to SelectionScreen in the order the
 * constructor received them. Only the composer and the stored flags change between calls.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.more.NavigationAction;

public final class SettingsFormContent implements kotlin.jvm.functions.Function2 {
    public final NavigationAction titleSlot;
    public final NavigationAction leadingSlot;
    public final NavigationAction trailingSlot;
    public final NavigationAction bodySlot;
    public final NavigationAction footerSlot;
    public final kotlin.jvm.functions.Function0 onFirstAction;
    public final kotlin.jvm.functions.Function0 onSecondAction;
    public final kotlin.jvm.functions.Function0 onThirdAction;
    public final kotlin.jvm.functions.Function0 onFourthAction;
    public final boolean enabled;
    /**
     * The changed flags of the first call, stored so that a later call can pass them again after
     * bit 0 is set.
     */
    public final int flags;

    public SettingsFormContent(NavigationAction navigationAction, NavigationAction navigationAction2, NavigationAction navigationAction3, NavigationAction navigationAction4, NavigationAction navigationAction5, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, kotlin.jvm.functions.Function0 action4, boolean z, int i) {
        this.titleSlot = navigationAction;
        this.leadingSlot = navigationAction2;
        this.trailingSlot = navigationAction3;
        this.bodySlot = navigationAction4;
        this.footerSlot = navigationAction5;
        this.onFirstAction = action;
        this.onSecondAction = action2;
        this.onThirdAction = action3;
        this.onFourthAction = action4;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is set before updateChangedFlags runs: stored flags 6 become 7 and 7 stays 7, so
        // every repeat call passes bit 0 set.
        OptionComposables.SelectionScreen(this.titleSlot, this.leadingSlot, this.trailingSlot, this.bodySlot, this.footerSlot, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
