/*
 * Renders the "Today" heading with 8 dp padding on every side, as 16 sp semibold text in the
 * theme's text color, on top of the Material titleMedium style. The typography is read from
 * MaterialTheme through the composer each time the block runs, so it follows theme changes.
 */
package app.goals.ui;

import kotlin.jvm.functions.Function2;
import app.theme.AppColors;
import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

public final class TodayTitle implements Function2 {

    // Theme colors captured from the enclosing composable
    public final AppColors theme;

    public TodayTitle(AppColors theme) {
        this.theme = theme;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;

        int changed = ((Number) p2).intValue();
        // The heading is skipped only when no input changed and the composer allows skipping.
        if (!((((changed) & 0xB) == 0x2) && $composer.getSkipping())) {

            // titleMedium supplies the base style. The explicit font size, weight and color passed
            // below take precedence over the style's own values, so only its remaining attributes,
            // such as line height and font family, take effect.
            TextStyle titleMedium =
                    MaterialTheme.INSTANCE.getTypography($composer, MaterialTheme.$stable).getTitleMedium();

            // Text("Today", fontSize = 16.sp, color = theme.text, fontWeight = FontWeight.SemiBold,
            //   modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)

            String text = "Today";

            // padding(8.dp) adds 8 dp on all four sides before the text is measured. For example,
            // a 100 dp-wide text takes 116 dp.
            Modifier padded =
                    PaddingKt.padding_3ABfNKs(
                            Modifier.Companion,
                            Dp.constructor_impl(8)
                    );

            TextKt.Text__4IGK_g(
                    text,
                    padded,
                    theme.text,
                    TextUnitKt.getSp(16),
                    null, // fontStyle
                    FontWeight.Companion.getSemiBold(),
                    null, // fontFamily
                    (long) 0, // letterSpacing
                    null, // textDecoration
                    null, // textAlign
                    (long) 0, // lineHeight
                    0,    // overflow
                    false, // softWrap
                    0,    // maxLines
                    0,    // minLines
                    null, // onTextLayout
                    titleMedium,
                    $composer,
                    199734,
                    0,
                    65488
            );
        } else {
            // On skip the group is closed and the earlier heading stays.
            $composer.skipToGroupEnd();
        }

        // The block returns Unit whether it emitted the heading or skipped it.
        return Unit.INSTANCE;
    }
}
