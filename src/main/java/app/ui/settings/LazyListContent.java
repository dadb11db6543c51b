/*
 * Builds a LazyColumn whose item content comes from an AdhanClockListContent. It is made from the
 * item count, click handler and selected-state holder, and is remembered by the composer. A new
 * content builder is made only when the count or handler changes, so ordinary recompositions hand
 * LazyColumn the same function instance.
 */
package app.ui.settings;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListContent implements Function2 {
    public final int count;
    public final ClickHandler onItemClick;
    public final MutableState selected;

    public LazyListContent(int count, ClickHandler clickHandler, MutableState mutableState) {
        this.count = count;
        this.onItemClick = clickHandler;
        this.selected = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Skips the whole list when no input changed and skipping is allowed.
        if ((((Number) p1).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group around the remember keeps its slot position stable across
            // recompositions.
            composer.startReplaceGroup(-1830367148);
            int i = this.count;
            // The single | keeps both changed calls running, so the composer records both values
            // even when the first already reports a change.
            boolean changed = composer.changed(i) | composer.changed(this.onItemClick);
            Object rememberedValue = composer.rememberedValue();
            // Rebuild the list content only when its inputs changed or nothing is remembered yet
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AdhanClockListContent(i, this.onItemClick, this.selected);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 content = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // Every LazyColumn parameter except the content builder is left at its default.
            LazyDslKt.LazyColumn(null, null, null, false, null, null, null, false, content, composer, 0, 255);
        }
        return Unit.INSTANCE;
    }
}
