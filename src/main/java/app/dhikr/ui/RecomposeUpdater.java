/*
 * Restart lambda that calls DhikrUi.ProgressCard again with its captured spacing, start index and
 * end index when Compose recomposes that scope.
 */
package app.dhikr.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater implements Function2 {
    public final float spacing;
    public final int startIndex;
    public final int endIndex;
    public final int flags;

    public RecomposeUpdater(float spacing, int startIndex, int endIndex, int flags) {
        this.spacing = spacing;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // ORs 1 into the stored flags and passes them through updateChangedFlags, as Compose
        // restart lambdas do, so the call runs as a forced recomposition.
        DhikrUi.ProgressCard(spacing, startIndex, endIndex, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
