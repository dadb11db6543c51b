/*
 * Re-runs OfflineDataComposables.ItemCard with the exact arguments captured from an earlier call,
 * so one item card can be recomposed on its own. The page id, optional parent id, dispatcher,
 * action reference and modifier are all stored unchanged.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.permissions.ui.ViewModelActionReference;
import app.quran.ui.ViewModelDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemRowContent implements Function2 {
    public final long pageId;
    public final Long parentId;
    public final ViewModelDispatcher item;
    public final ViewModelActionReference actions;
    public final Modifier modifier;
    /**
     * The caller's changed flags; invoke adds the low bit before passing them on.
     */
    public final int changedFlags;

    public ItemRowContent(long pageId, Long parentId, ViewModelDispatcher viewModelDispatcher, ViewModelActionReference viewModelActionReference, Modifier modifier, int changedFlags) {
        this.pageId = pageId;
        this.parentId = parentId;
        this.item = viewModelDispatcher;
        this.actions = viewModelActionReference;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Setting the low bit with | 1 forces ItemCard to run instead of skipping, and
        // updateChangedFlags adjusts the flags for this restarted call.
        OfflineDataComposables.ItemCard(this.pageId, this.parentId, this.item, this.actions, this.modifier, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
