/*
 * Restart lambda that calls QuranScreens.SurahCard again with the index, flags, item and modifier
 * captured from the earlier composition, so the card can be recomposed on its own.
 */
package app.pager.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.model.NavCallback;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ContentRecomposer implements Function2 {
    public final int index;
    public final boolean enabled;
    public final boolean selected;
    public final NavCallback item;
    public final Modifier modifier;
    public final int flags;

    public ContentRecomposer(int index, boolean enabled, boolean selected, NavCallback item, Modifier modifier, int flags) {
        this.index = index;
        this.enabled = enabled;
        this.selected = selected;
        this.item = item;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting bit 1 on the stored flags before updateChangedFlags marks the rerun as forced,
        // so SurahCard recomposes instead of reusing its earlier skip decision.
        QuranScreens.SurahCard(this.index, this.enabled, this.selected, this.item, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
