/*
 * Renders the fixed "Goal Planner" title as 17 sp semibold text in the theme's text color.
 * GoalsTopBar uses this block as the title slot of its top bar.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public final class GoalPlannerTitle implements Function2 {

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    public GoalPlannerTitle(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        // Only the change bits are tested here. The body is skipped only if, in addition, the
        // composer reports that it may skip.
        boolean shouldSkip = (((((Number) p2).intValue()) & 0xB) == 0x2);

        if (!(shouldSkip && $composer.getSkipping())) {

            // Text( text = "Goal Planner", color = theme.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold )
            String titleText = "Goal Planner";

            TextKt.Text__4IGK_g(titleText, null, theme.text, TextUnitKt.getSp((int) 17), null,
                    FontWeight.Companion.getSemiBold(), null, (long) 0, null, null,
                    (long) 0, 0, false, 0, 0,
                    null, null, $composer, 199686, 0, 131026);
        } else {
            // On skip, the group is closed without emitting anything new, so the earlier title
            // text remains.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
