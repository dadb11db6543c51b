/*
 * Draws the default search icon in the palette's secondary text color, with the palette captured
 * once in the constructor.
 */
package app.quran.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.AppColors;

public final class SearchIcon implements kotlin.jvm.functions.Function2 {
    public final AppColors palette;

    public SearchIcon(AppColors colors) {
        this.palette = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector search = SearchKt.getSearch(Icons.INSTANCE.getDefault());
            long j = this.palette.textSecondary;
            // A null content description marks the icon as decorative, so accessibility services
            // do not announce it; no size modifier is passed, so Icon's default size applies.
            IconKt.Icon_ww6aTOc(search, null, null, j, composer, 48, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
