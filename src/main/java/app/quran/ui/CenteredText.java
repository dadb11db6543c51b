/*
 * Draws one centered line of text holding the localized search_no_results string, read through the
 * composer; it keeps no state and is shared through INSTANCE.
 */
package app.quran.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import com.braverix.app.R;

public final class CenteredText implements kotlin.jvm.functions.Function2 {
    public static final CenteredText INSTANCE = new CenteredText();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed-flags test passes and the composer is skipping, the group is skipped
        // and the last output stands.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the text and center alignment are chosen here; the string resource is looked up
            // on each composition that is not skipped.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.search_no_results, composer, 0), null, 0L, 0L, null, null, null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130558);
        }
        return kotlin.Unit.INSTANCE;
    }
}
