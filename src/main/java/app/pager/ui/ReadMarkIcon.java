/*
 * Composable content lambda that draws the mark-as-read icon for the current page. When the page
 * is in the ui state's pagesRead set, it shows a filled check at 20dp; otherwise it shows an
 * outlined check circle at 24dp. Both the icon choice and the size read the two states, so a
 * change in either one recomposes it.
 */
package app.pager.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ReadMarkIcon implements Function2 {
    public final State uiState;
    public final State pageState;

    public ReadMarkIcon(State state, State state2) {
        this.uiState = state;
        this.pageState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State uiState = this.uiState;
            // The set is checked with the boxed current page; for example, if currentPage gives 7
            // and pagesRead contains 7, the check is chosen and sized 20dp.
            Set pagesRead = ((MushafUiState) uiState.getValue()).pagesRead;
            State state = this.pageState;
            IconKt.Icon_ww6aTOc(pagesRead.contains(Integer.valueOf(MushafComposablesKt.currentPage(state))) ? CheckKt.getCheck(Icons.INSTANCE.getDefault()) : CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE), "Mark as read", SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(((MushafUiState) uiState.getValue()).pagesRead.contains(Integer.valueOf(MushafComposablesKt.currentPage(state))) ? 20 : 24)), 0L, composer, 48, 8);
        }
        return Unit.INSTANCE;
    }
}
