/*
 * Click handler that forwards one DhikrCategory token to DhikrViewModel.b, chosen by kind: 0 sends
 * increment, 1 sends previousItem, 2 and 4 send nextItem, 3 sends toggleSound, and any other value
 * sends reset. Each call returns Unit and sends exactly one token.
 */
package app.dhikr.ui;

import com.braverix.app.ui.dhikr.DhikrViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectCategoryAction implements Function0 {

    /**
     * Fixed per instance; values of 5 and above or below 0 select reset, so kind 7 and kind -1
     * both reset.
     */
    public final int kind;
    public final DhikrViewModel viewModel;

    public SelectCategoryAction(DhikrViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                DhikrCategory dhikrCategory = DhikrCategory.increment;
                viewModel.b(dhikrCategory);
                return Unit.INSTANCE;
            }

            case 1: {
                DhikrCategory nav = DhikrCategory.previousItem;
                this.viewModel.b(nav);
                return Unit.INSTANCE;
            }
            case 2: {
                DhikrCategory nav2 = DhikrCategory.nextItem;
                viewModel.b(nav2);
                return Unit.INSTANCE;
            }
            case 3: {
                DhikrCategory dhikrCategory2 = DhikrCategory.toggleSound;
                viewModel.b(dhikrCategory2);
                return Unit.INSTANCE;
            }
            case 4: {
                // Kind 4 sends the same nextItem token as kind 2, so the two kinds act
                // identically.
                DhikrCategory dhikrCategory3 = DhikrCategory.nextItem;
                viewModel.b(dhikrCategory3);
                return Unit.INSTANCE;
            }
            default: {
                DhikrCategory list = DhikrCategory.reset;
                viewModel.b(list);
                return Unit.INSTANCE;
            }
        }
    }
}
