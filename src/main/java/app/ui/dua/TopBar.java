/*
 * Builds the screen's Material3 top app bar with AppTitle in the title slot and a ScaffoldContent
 * of kind 2 in the navigation-icon slot. The container color, AppColors and back-navigation action
 * all come from the constructor. Each slot is wrapped with rememberComposableLambda, so later
 * recompositions reuse and update the stored lambda instead of creating a new one. The bar's
 * colors come from TopAppBarDefaults with only the container color overridden.
 */
package app.ui.dua;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.more.NavigationAction;
import app.theme.AppColors;

public final class TopBar implements Function2 {
    public final long containerColor;
    public final AppColors colors;
    public final NavigationAction onBackClick;
    public TopBar(long containerColor, AppColors colors, NavigationAction onBackClick) { this.containerColor = containerColor; this.colors = colors; this.onBackClick = onBackClick; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The integer passed first is the key under which the runtime stores this lambda in
            // the group; the two slots use different keys, and these keys must stay fixed, or the
            // runtime cannot match the stored lambda on later compositions.
            ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(-338387773, true, new AppTitle(this.colors), composer, 54);
            // onBackClick and the colors are handed to ScaffoldContent built with kind 2; what
            // appears in the navigation slot for that kind, and how the click reaches onBackClick,
            // is decided inside ScaffoldContent.
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(310204997, true, new ScaffoldContent(2, onBackClick, this.colors), composer, 54);
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            int i = TopAppBarDefaults.$stable << 15;
            AppBarKt.TopAppBar(
                    title, 
                    null, 
                    navigationIcon, 
                    null, 
                    null, 
                    topAppBarDefaults.topAppBarColors_zjMxDiM(
                            this.containerColor, 
                            0L, 
                            0L, 
                            0L, 
                            0L, 
                            composer, 
                            i, 
                            30
                        ), 
                    null, 
                    composer, 
                    0x186, 
                    0x5A
                );
        }
        return Unit.INSTANCE;
    }


}
