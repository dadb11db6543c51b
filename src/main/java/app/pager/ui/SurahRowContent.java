/*
 * Restart lambda that calls QuranScreens.SurahRow again with the index, selected and enabled
 * flags, item, modifier and click callback captured from the earlier composition.
 */
package app.pager.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.model.NavCallback;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SurahRowContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final boolean selected;
    public final boolean enabled;
    public final NavCallback item;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int flags;

    public SurahRowContent(int index, boolean selected, boolean enabled, NavCallback item, Modifier modifier, Function1 onClick, int flags) {
        this.index = index;
        this.selected = selected;
        this.enabled = enabled;
        this.item = item;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 1 on the stored flags before updateChangedFlags marks the rerun as forced,
        // so the row is recomposed rather than skipped on its captured arguments.
        QuranScreens.SurahRow(this.index, this.selected, this.enabled, this.item, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
