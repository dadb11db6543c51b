/*
 * Restart lambda that calls QuranScreens.SurahHeader again with the captured enabled flag and
 * value and forces its changed flags so the header recomposes.
 */
package app.pager.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RecomposeCallback implements Function2 {
    public final int value;
    public final boolean enabled;
    public final int flags;

    public RecomposeCallback(int value, boolean enabled, int flags) {
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured value is passed after the composer, following SurahHeader's parameter order
        // rather than the constructor's.
        QuranScreens.SurahHeader(this.enabled, composer, this.value, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
