package app.pager.ui;

import androidx.compose.runtime.State;
import androidx.lifecycle.X_2;

import com.braverix.app.ui.quran.mushaf.MushafViewModel;

import scope.CoroutineLauncher;

import core.Unit;

public final class PageNavigationAction implements functions.NodeFactory {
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
        // Both kinds behave the same: each launches GoToPageCoroutine with the current page.
        switch (this.kind) {
            case 0:
                // The page is read when invoked, not when the action is built.
                int intValue = ((Number) this.pageState.getValue()).intValue();
                MushafViewModel mushafViewModel = this.viewModel;
                // The nulls with mask 3 keep the launch defaults.
                CoroutineLauncher.launch(X_2.i(mushafViewModel), null, null, new GoToPageCoroutine(mushafViewModel, intValue, null), 3);
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) this.pageState.getValue()).intValue();
                MushafViewModel mushafViewModel2 = this.viewModel;
                CoroutineLauncher.launch(X_2.i(mushafViewModel2), null, null, new GoToPageCoroutine(mushafViewModel2, intValue2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
