package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.model.NavigateAction;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * One Function2 class serves as two different composable blocks, chosen by mode at construction:
 * mode 0 is a back IconButton and mode 1 is a full top app bar. The two constructors differ only
 * in argument order: (NavigateAction, AppColors) gives mode 0 and (AppColors, NavigateAction)
 * gives mode 1. The top bar block builds its navigation icon by creating a mode-0 instance with
 * the same click action and theme, so one object nests another of the same class.
 */
public final class TopBarContent implements Function2 {

    // mode selects which lambda block: 0 = back button, otherwise top bar
    public final int mode;

    // shared capture
    public final NavigateAction onClick;

    // theme colors used by both blocks
    public final AppColors theme;

    // constructor for back button
    public TopBarContent(NavigateAction onClick, AppColors theme) {
        // Argument order alone selects this constructor. Passing the theme first would build the
        // top bar instead of the back button.
        this.mode = 0;
        this.onClick = onClick;
        this.theme = theme;
    }

    // constructor for top bar
    public TopBarContent(AppColors theme, NavigateAction onClick) {
        this.mode = 1;
        this.theme = theme;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Any mode other than 0 falls through to the top bar branch.
        switch (mode) {
            case 0:
                /* --- Block A (back button) --- */
                Composer $composer1 = (Composer) p1;

                int changed1 = ((Number) p2).intValue();
                // The back button is skipped only when the change bits show no changed input and
                // the composer allows skipping.
                if (!((((changed1) & 0xB) == 0x2) && $composer1.getSkipping())) {

                    // IconButton(onClick = onClick) { Icon(ArrowBack, "Back", tint = theme.text) }
                    ComposableLambda iconLambda =
                            ComposableLambdaKt.rememberComposableLambda(
                                    -101416555,
                                    true,
                                    new NavigationBackIcon(theme),
                                    $composer1,
                                    54
                            );

                    // The icon block is remembered apart from the button, so the button's content
                    // lambda stays the same object across recompositions while NavigationBackIcon
                    // picks up the current theme.
                    IconButtonKt.IconButton(
                            onClick,              // onClick
                            null,                 // modifier
                            false,                // enabled
                            null,                 // colors
                            null,                 // interactionSource
                            iconLambda,
                            $composer1,
                            196608,
                            30
                    );

                } else {
                    $composer1.skipToGroupEnd();
                }

                return Unit.INSTANCE;

            // The top bar branch never calls onClick itself. It hands the action to a nested
            // mode-0 TopBarContent used as the navigation icon, next to a HeaderText title.
            default:
                /* --- Block B (top bar) --- */
                Composer $composer2 = (Composer) p1;

                int changed2 = ((Number) p2).intValue();
                // When not skipped, the title and navigation blocks are remembered again. The bar
                // is given no actions, colors or scroll behavior of its own, so those slots fall
                // back to TopAppBar's defaults.
                if (!((((changed2) & 0xB) == 0x2) && $composer2.getSkipping())) {

                    // title block
                    ComposableLambda titleLambda =
                            ComposableLambdaKt.rememberComposableLambda(
                                    -1781885450,
                                    true,
                                    new HeaderText(theme),
                                    $composer2,
                                    54
                            );

                    // navigationIcon = { IconButton(onClick = onClick) { Icon(ArrowBack...) } }
                    ComposableLambda navigationIconLambda =
                            ComposableLambdaKt.rememberComposableLambda(
                                    -1254491400,
                                    true,
                                    new TopBarContent(onClick, theme),
                                    $composer2,
                                    54
                            );

                    // TopAppBar(title = { titleBlock }, navigationIcon = { navigationIconBlock })
                    AppBarKt.TopAppBar(
                            titleLambda,        // title
                            null,               // modifier
                            navigationIconLambda,
                            null,               // actions
                            null,               // windowInsets
                            null,               // colors
                            null,               // scrollBehavior
                            $composer2,
                            390,
                            122
                    );

                } else {
                    // Ending the group on skip keeps the bar that was already emitted.
                    $composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
