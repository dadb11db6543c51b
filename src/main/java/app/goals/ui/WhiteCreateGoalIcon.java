/*
 * Emits the filled plus icon, labelled "Create Goal", in fixed white. It captures no theme, so one
 * shared INSTANCE serves every caller, and FabComposables wraps it once at class load.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class WhiteCreateGoalIcon implements Function2 {

    /**
     * The class holds no state, so a single static instance is enough for every use.
     */
    public static final WhiteCreateGoalIcon INSTANCE = new WhiteCreateGoalIcon();

    public WhiteCreateGoalIcon() {
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        int changed = ((Number) p2).intValue();
        // The icon is skipped only when no input changed and the composer allows skipping.
        if (!((((changed) & 0xB) == 0x2) && $composer.getSkipping())) {
            ImageVector add = AddKt.getAdd(Icons.INSTANCE.getDefault());

            // Icon(imageVector = Icons.Default.Add, contentDescription = "Create Goal",
            //      tint = Color.White)
            String contentDescription = "Create Goal";
            androidx.compose.ui.Modifier modifier = null;
            // White is a constant that does not depend on the app theme, so this icon looks the
            // same whatever colors the theme supplies.
            long tint = Color.Companion.getWhite_0d7_KjU();

            IconKt.Icon_ww6aTOc(
                    add,
                    contentDescription,
                    modifier,
                    tint,
                    $composer,
                    3120,
                    4
            );
        } else {
            // On skip the group is closed and the earlier white icon stays.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
