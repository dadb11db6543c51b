/*
 * Emits one Material tab per title and marks as selected the tab whose position equals the shared
 * selected index. Each tab gets a click action keyed on its index and a content lambda. The three
 * extra states pass straight through to that content.
 */
package app.goals.ui;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.theme.AppColors;

import java.util.Iterator;
import java.util.List;

public final class PresetTabs implements Function2 {
    /**
     * Elements are cast to String, so every title must be one.
     */
    public final List tabTitles;
    /**
     * Shared with every tab's click action and its content; tab i is selected exactly when this
     * holds i.
     */
    public final MutableIntState selectedIndex;
    public final AppColors callbacks;
    /**
     * Not read here; handed to each TabRowContent together with stateE and stateF.
     */
    public final State stateD;
    public final State stateE;
    public final State stateF;

    public PresetTabs(List tabTitles, MutableIntState selectedIndex, AppColors themeColors, State stateD, State stateE, State stateF) {
        this.tabTitles = tabTitles;
        this.selectedIndex = selectedIndex;
        this.callbacks = themeColors;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        if (((flags & 0b1011) == 0b10) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Walks the titles with a manual counter, so tabIndex is the zero-based position of
            // the current title.
            Iterator iterator = this.tabTitles.iterator();
            int tabIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int index = tabIndex + 1;
                // The counter goes negative only after overflowing past Integer.MAX_VALUE titles;
                // throwIndexOverflow throws, so the next line is not reached.
                if (tabIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String label = (String) next;
                List items = GoalScreenData.items;
                MutableIntState mutableIntState = this.selectedIndex;
                // With titles [A, B, C] and the state holding 1, only B is passed selected = true;
                // reading the state here also subscribes this body to it.
                boolean selected = mutableIntState.getIntValue() == tabIndex;
                composer.startReplaceGroup(-1518756274);
                // The action is rebuilt when the index at this position changes or the slot is
                // empty; selectedIndex is not part of the key.
                boolean changed = composer.changed(tabIndex);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new TabSelectAction(tabIndex, mutableIntState, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function0 nodeFactory = (Function0) remembered;
                composer.endReplaceGroup();
                TabKt.Tab_wqdebIU(selected, nodeFactory, null, false, ComposableLambdaKt.rememberComposableLambda(-1505091807, true, new TabRowContent(label, tabIndex, this.callbacks, mutableIntState, this.stateD, this.stateE, this.stateF), composer, 54), null, 0L, 0L, null, composer, 24576, 492);
                tabIndex = index;
            }
        }
        return Unit.INSTANCE;
    }
}
