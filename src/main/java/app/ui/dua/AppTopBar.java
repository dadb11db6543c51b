/*
 * Draws the top app bar of the dua screen as a composable body that is invoked with a Composer and
 * change flags. It builds three remembered slot lambdas and hands them to the Material 3 TopAppBar
 * with a container-colored scheme: the dua category as the title, a back button that runs the
 * navigator, and an action slot given the dua, context, title and colors.
 */
package app.ui.dua;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.data.repository.DuaData;
import app.model.NavigateAction;
import app.theme.AppColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppTopBar implements Function2 {


    public final long containerColor;
    public final DuaData dua;
    public final AppColors state;
    public final NavigateAction navigator;
    public final Context context;
    public final String title;

    public AppTopBar(long containerColor, DuaData dua, AppColors state, NavigateAction navigator, Context context, String title) {
        this.containerColor = containerColor;
        this.dua = dua;
        this.state = state;
        this.navigator = navigator;
        this.context = context;
        this.title = title;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        // When the change flags report no changed input and the composer allows skipping, the
        // previous output is kept and nothing is redrawn.
        if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
        else {
            // TitleText shows the dua category, or "Dua" when it is missing.
            ComposableLambda lambda1 = ComposableLambdaKt.rememberComposableLambda(-415896053, true, new TitleText(dua, state), $composer, 54);
            // ScaffoldContent kind 1 makes the navigation slot an IconButton holding BackIcon
            // whose click runs navigator.
            ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(-1918994359, true, new ScaffoldContent(1, navigator, state), $composer, 54);

            ComposableLambda lambda2 = ComposableLambdaKt.rememberComposableLambda(-1628553536, true, new DuaScreenSlot(dua, context, title, state), $composer, 54);
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            // Only the container color is supplied, and the other color slots keep their
            // TopAppBarDefaults values; lambda2 fills the actions slot.
            AppBarKt.TopAppBar(lambda1, null, lambda, lambda2, null, topAppBarDefaults.topAppBarColors_zjMxDiM(containerColor, 0L, 0L, 0L, 0L, $composer, TopAppBarDefaults.$stable << 15, 30), null, $composer, 3462, 82);
        }
        return Unit.INSTANCE;
    }



}
