/*
 * Draws the screen title, the fixed string "Dua Explorer", in bold at 24 sp using the text color
 * of the AppColors passed to the constructor. TopBar wraps an instance in a remembered composable
 * lambda and passes it as the app bar's title slot. The Compose runtime calls invoke with the
 * Composer and an integer of change flags, and the method then either skips the group or emits one
 * Text call.
 */
package app.ui.dua;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;

public final class AppTitle implements Function2 {
    public final AppColors colors;
    public AppTitle(AppColors colors) { this.colors = colors; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g(
                    "Dua Explorer", 
                    null, colors.text, 
                    TextUnitKt.getSp(24), 
                    null, 
                    bold, 
                    null, 
                    0L, 
                    null, 
                    null, 
                    0L, 
                    0, 
                    false, 
                    0, 
                    0, 
                    null, 
                    null, 
                    composer, 
                    0x30C06, 
                    0, 
                    131026
                );
        }
        // Both branches reach this line, because Function2 must hand an object back to the runtime
        // even though the result is never used as a value.
        return Unit.INSTANCE;
    }


}
