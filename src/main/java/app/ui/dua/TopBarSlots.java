/*
 * Draws one of two Material 3 top app bars chosen by kind, each with a remembered title lambda and
 * a back button built from ScaffoldContent. Kind 0 pairs HeadingText with the kind 0 navigation
 * icon, and every other kind pairs SubtitleText with kind 3. Both layouts use only the given
 * container color, the AppColors value tints the title and icon, and onBack runs when the icon
 * button is clicked.
 */
package app.ui.dua;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.model.NavigateAction;
import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarSlots implements Function2 {

    // Selects which top bar layout invoke() renders.
    public final int kind;



    /**
     * onBack is declared as Function0, but both branches cast it to NavigateAction, so it must be
     * a NavigateAction instance or composition fails with ClassCastException.
     */
    public TopBarSlots(long containerColor, AppColors braverixColors, String title, Function0 onBack, int kind) {

        this.containerColor = containerColor;
        this.braverixColors = braverixColors;
        this.title = title;
        this.onBack = onBack;
        this.kind = kind;
    }

    public final long containerColor;
    public final AppColors braverixColors;
    public final String title;
    public final Function0 onBack;

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        switch (kind){
            case 0 ->{
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    ComposableLambda lambda1 = ComposableLambdaKt.rememberComposableLambda(-1898464015, true, new HeadingText(braverixColors, title), $composer, 54);
                    // ScaffoldContent kind 0 wraps HeadingNavIcon in an IconButton that runs
                    // onBack.
                    ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(115381363, true, new ScaffoldContent(0, (NavigateAction) onBack, braverixColors), $composer, 54);
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    // The other color slots keep their TopAppBarDefaults values.
                    AppBarKt.TopAppBar(lambda1, null, lambda, null, null, topAppBarDefaults.topAppBarColors_zjMxDiM(containerColor, 0L, 0L, 0L, 0L, $composer, TopAppBarDefaults.$stable << 15, 30), null, $composer, 390, 90);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0, including negative ones, takes this subtitle layout.
            default -> {
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    ComposableLambda lambda1 = ComposableLambdaKt.rememberComposableLambda(1005334789, true, new SubtitleText(braverixColors, title), $composer, 54);
                    ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-1532005369, true, new ScaffoldContent(3, (NavigateAction) onBack, braverixColors), $composer, 54);
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    // This arm has no return of its own and falls through to the shared return
                    // after the switch.
                    AppBarKt.TopAppBar(lambda1, null, lambda, null, null, topAppBarDefaults.topAppBarColors_zjMxDiM(containerColor, 0L, 0L, 0L, 0L, $composer, TopAppBarDefaults.$stable << 15, 30), null, $composer, 390, 90);

                }

            }
        }



        return Unit.INSTANCE;
    }

}
