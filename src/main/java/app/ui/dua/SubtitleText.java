/*
 * Renders a caller-supplied string as a bold subtitle at 20 sp in the main text color from the
 * AppColors given at construction. The code matches HeadingText except for the smaller size, which
 * keeps subtitles visibly below headings. When the runtime reports no change the group is skipped;
 * otherwise one Text call is emitted.
 */
package app.ui.dua;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppColors;

public final class SubtitleText implements Function2 {
    public final AppColors colors;
    public final String text;
    public SubtitleText(AppColors colors, String text) { this.colors = colors; this.text = text; }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed since the last composition
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FontWeight bold = FontWeight.Companion.getBold();
            long j = this.colors.text;
            // The getSp conversion builds a TextUnit in sp, which scales with the user's font-size
            // setting; e.g. 20 here versus 24 in HeadingText keeps the subtitle 4 sp smaller at
            // any scale.
            long sp = TextUnitKt.getSp(20);
            TextKt.Text__4IGK_g(
                    text, 
                    null, 
                    j, 
                    sp, 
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
                    0x30C00, 
                    0, 
                    131026
                );
        }
        return Unit.INSTANCE;
    }








}
