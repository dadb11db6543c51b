/*
 * Calls one of six composables chosen by kind. Each call gets the stored changed flags after their
 * lowest bit is set and the result is passed through RecomposeScopeImplKt.updateChangedFlags. Each
 * composable takes only the composer and those flags.
 */
package app.goals.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.prayers.ui.JournalComposables;
import app.progress.HomeComponentsKt;
import app.quran.ui.TranslationDownloadComponents;
import app.ui.settings.AdhanClockSettingsContent;

public final class ScreenUpdater implements Function2 {
    /**
     * Values 0 to 4 pick a specific composable; any other value falls through to the settings
     * divider.
     */
    public final int kind;
    public final int changedFlags;

    public ScreenUpdater(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The stored flags, not the argument, drive the call; bit 1 is set before the flags are
        // adjusted.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                GoalComposables.showDivider(composer, changed);
                break;
            case 1:
                HomeComponentsKt.StartSessionHeader(composer, changed);
                break;
            case 2:
                HomeComponentsKt.DragHandle(composer, changed);
                break;
            case 3:
                TranslationDownloadComponents.placeholderCard(composer, changed);
                break;
            case 4:
                JournalComposables.showEmptyState(composer, changed);
                break;
            default:
                AdhanClockSettingsContent.SettingsDivider(composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
