/*
 * Click callback that reads the current page from a Compose State and launches GoToPageCoroutine
 * with that page in the view model's scope. Both kind branches read the page and launch the same
 * coroutine type. The callback returns as soon as the launch is made, without waiting for it.
 */
package app.pager.ui;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.braverix.app.ui.quran.mushaf.MushafViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

public final class PageNavigationAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MushafViewModel viewModel;
    public final State pageState;

    public PageNavigationAction(MushafViewModel mushafViewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = mushafViewModel;
        this.pageState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The page is read when the callback fires rather than when it is built, so each
                // click uses the state's latest value.
                int intValue = ((Number) this.pageState.getValue()).intValue();
                MushafViewModel mushafViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(mushafViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GoToPageCoroutine(mushafViewModel, intValue, null));
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) this.pageState.getValue()).intValue();
                MushafViewModel mushafViewModel2 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(mushafViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GoToPageCoroutine(mushafViewModel2, intValue2, null));
                return Unit.INSTANCE;
        }
    }
}
