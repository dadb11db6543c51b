/*
 * Builds the goals screen's Material 3 top app bar: a fixed title, a back navigation icon, and
 * action buttons wired to the notes and create-goal callbacks, over a container color chosen by
 * the caller. Each slot is a content block wrapped with rememberComposableLambda. This keeps the
 * same lambda object across recompositions while it picks up the latest captured theme and
 * callbacks. Callers construct the bar with its colors and callbacks, then a host invokes it with
 * a Composer and a change mask.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.model.NavigateAction;
import app.theme.AppColors;
import app.ui.dua.ScaffoldContent;
import kotlin.Unit;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class GoalsTopBar implements Function2 {

    // Container color of the top bar
    public final long containerColor;

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    // Back navigation action
    public final NavigateAction onNavigateBack;

    // Callback passed to the top bar actions
    public final Function0 onCreateGoal;

    // Callback passed to the top bar actions
    public final Function0 onNotes;

    /**
     * containerColor is a packed Compose color and the only bar color set explicitly. The theme
     * and all three callbacks are stored unchanged and later forwarded into the slot blocks.
     */
    public GoalsTopBar(long containerColor,
                       AppColors theme,
                       NavigateAction onNavigateBack,
                       Function0 onCreateGoal,
                       Function0 onNotes) {
        this.containerColor = containerColor;
        this.theme = theme;
        this.onNavigateBack = onNavigateBack;
        this.onCreateGoal = onCreateGoal;
        this.onNotes = onNotes;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        int changed = ((Number) p2).intValue();
        // The bar is skipped only when no input changed and the composer allows it. Otherwise it
        // remembers the title, navigation and action blocks under their own keys. It resolves the
        // bar colors inside composition, because topAppBarColors reads the current Material theme.
        // All of these go to TopAppBar with no modifier, insets or scroll behavior, so the bar
        // does not collapse on scroll. The back action reaches the bar only through
        // ScaffoldContent, which is built with 4, that action and the theme.
        if (!((((changed) & 0xB) == 0x2) && $composer.getSkipping())) {

            // title = { Text("Goal Planner", color = theme.text, fontSize = 17.sp, fontWeight = FontWeight.SemiBold) }
            ComposableLambda titleLambda =
                    ComposableLambdaKt.rememberComposableLambda(
                            135138195,
                            true,
                            new GoalPlannerTitle(theme),
                            $composer,
                            54
                    );

            // navigationIcon, using the back navigation action
            ComposableLambda navigationIconLambda =
                    ComposableLambdaKt.rememberComposableLambda(
                            -1367960111,
                            true,
                            new ScaffoldContent(4, this.onNavigateBack, theme),
                            $composer,
                            54
                    );

            // actions
            ComposableLambda actionsLambda =
                    ComposableLambdaKt.rememberComposableLambda(
                            -1077519288,
                            true,
                            new TopBarActions(this.onNotes, this.onCreateGoal, theme),
                            $composer,
                            54
                    );

            // colors = TopAppBarDefaults.topAppBarColors(containerColor = containerColor)
            androidx.compose.material3.TopAppBarColors topAppBarColors =
                    TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(
                            containerColor,
                            (long) 0,
                            (long) 0,
                            (long) 0,
                            (long) 0,
                            $composer,
                            TopAppBarDefaults.$stable << 15,
                            30
                    );

            // TopAppBar(title, navigationIcon, actions, colors)
            AppBarKt.TopAppBar(
                    titleLambda,          // title
                    null,                 // modifier
                    navigationIconLambda, // navigationIcon
                    actionsLambda,        // actions
                    null,                 // windowInsets
                    topAppBarColors,      // colors
                    null,                 // scrollBehavior
                    $composer,
                    3462,
                    82
            );

        } else {
            // Ending the group on skip keeps the bar that was already emitted in place.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
