/*
 * Acts as one composable body whose content is chosen by an integer kind, with two untyped slots
 * whose types depend on that kind. Kinds 0 to 5 wrap an icon composable in an IconButton, kinds 6
 * and 9 draw text buttons, kinds 7 and 8 draw complete top app bars, and kind 10 draws six prayer
 * time offset rows. Every other value wraps the secondary lambda in a MaterialTheme. Callers must
 * pair each kind with matching primary and secondary types, because each branch casts them and a
 * mismatch fails with ClassCastException when composed.
 */
package app.ui.dua;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.data.repository.CallbackWrapper;
import app.goals.ui.BackArrowIcon;
import app.model.ComposableSingletons;
import app.model.NavigateAction;
import app.more.NavigationAction;
import app.more.SlotContent;
import app.prayer.times.PrayerTimesUiState;
import app.progress.ToolbarTitleContent;
import app.quran.ui.ToolbarComposables;
import app.theme.AppTypography;
import app.theme.AppColors;
import app.ui.auth.TextButtonLabelContent;
import app.ui.settings.ComposeLambdas;
import app.ui.settings.PrayerOffsetChangeHandler;
import app.ui.settings.PrayerScreens;

import com.braverix.app.R;
import com.braverix.app.ui.auth.AuthViewModel;
import com.braverix.app.ui.prayer.PrayerTimesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {

    // Selects which composable body invoke() renders.
    public final int kind;

    /**
     * For kinds 0 to 5, primary is the click action and secondary the AppColors used to tint
     * the icon. Kind 6 uses AuthViewModel and MutableState, and kind 10 uses State and
     * PrayerTimesViewModel.
     */
    public final Object primary;
    /**
     * In the default branch, primary is the ColorScheme and secondary the ComposableLambda shown
     * under MaterialTheme. For kinds 7 and 8 secondary is AppColors, and for kind 9 primary is a
     * Function0 click action.
     */
    public final Object secondary;


    /**
     * Stores the arguments as given; nothing checks that the kind matches the types of primary and
     * secondary.
     */
    public ScaffoldContent(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes the same values in a different order, so new ScaffoldContent(colors, onBack, 1) builds
     * the same object as new ScaffoldContent(1, onBack, colors).
     */
    public ScaffoldContent(AppColors colors, Function0 navigator, int kind) {
        this.kind = kind;
        this.primary = navigator;
        this.secondary = colors;

    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        // Each branch reads the Composer and change flags itself and skips when nothing changed
        // and skipping is allowed; otherwise it draws the content for its kind.
        switch (kind){
            // This arm catches every kind not listed below, including negative values and anything
            // above 10.
            default -> {
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // MaterialTheme gets the primary ColorScheme and AppTypography.typography but
                    // no shapes argument, so shapes keep their defaults.
                    MaterialThemeKt.MaterialTheme((ColorScheme) primary, null, AppTypography.typography, (ComposableLambda) secondary, $composer, 384, 2);
                }
                return Unit.INSTANCE;
            }
            case 0 ->{
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 0: the click runs primary as the NavigateAction, and the icon is a
                    // remembered HeadingNavIcon tinted by the secondary colors.
                    IconButtonKt.IconButton((NavigateAction) primary, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(448632656, true, new HeadingNavIcon((AppColors) secondary), $composer, 54), $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 1 ->{
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 1, used by AppTopBar for its back button, shows BackIcon.
                    IconButtonKt.IconButton((NavigateAction) primary, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1880211148, true, new BackIcon((AppColors) secondary), $composer, 54), $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 2 ->{
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 2 differs from the other icon kinds: primary must be a
                    // NavigationAction, not a NavigateAction.
                    IconButtonKt.IconButton((NavigationAction) primary, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(2121458722, true, new NavigationActionIcon((AppColors) secondary), $composer, 54), $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 3 shows BackNavIconSecondary; TopBarSlots uses it for every layout
                    // other than its kind 0.
                    IconButtonKt.IconButton((NavigateAction) primary, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(1333530020, true, new BackNavIconSecondary((AppColors) secondary), $composer, 54), $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 4 reuses BackArrowIcon, and kind 5 below places ToolbarTitleContent
                    // inside the button.
                    IconButtonKt.IconButton((NavigateAction) primary, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1863721900, true, new BackArrowIcon((AppColors) secondary), $composer, 54), $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 5 -> {
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    IconButtonKt.IconButton((NavigateAction) primary, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1745101973, true, new ToolbarTitleContent((AppColors) secondary), $composer, 54), $composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 6 -> {
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 6: the click is a CallbackWrapper of kind 9, built on each composition
                    // from the AuthViewModel and MutableState. The label is a shared
                    // ComposableSingletons lambda, so no lambda is remembered here.
                    ButtonKt.TextButton(new CallbackWrapper(9, (AuthViewModel) primary, (MutableState) secondary), null, false, null, null, null, null, null, null, ComposableSingletons.textButtonLabel, $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 7 -> {
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 7 draws a whole top app bar from a static title lambda and a
                    // SlotContent of kind 3 holding the navigation action. Only the container
                    // color is set, taken from the AppColors background.
                    AppBarKt.TopAppBar(ToolbarComposables.lambda1, null, ComposableLambdaKt.rememberComposableLambda(-198467197, true, new SlotContent((NavigateAction) primary, 3), $composer, 54), null, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(((AppColors) secondary).background, 0L, 0L, 0L, 0L, $composer, TopAppBarDefaults.$stable << 15, 30), null, $composer, 390, 90);
                }
                return Unit.INSTANCE;
            }
            case 8 -> {
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    ComposableLambda lambda1 = ComposeLambdas.lambda1;
                    ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(1110695735, true, new SlotContent((NavigationAction) primary, 4), $composer, 54);
                    TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
                    long j = ((AppColors) secondary).background;
                    // Kind 8 differs from kind 7 by also setting the title content color to the
                    // AppColors text color. Its navigation slot is a SlotContent of kind 4 over a
                    // NavigationAction.
                    AppBarKt.TopAppBar(lambda1, null, lambda, null, null, topAppBarDefaults.topAppBarColors_zjMxDiM(j, 0L, 0L, ((AppColors) secondary).text, 0L, $composer, TopAppBarDefaults.$stable << 15, 22), null, $composer, 390, 90);
                }
                return Unit.INSTANCE;
            }
            case 9 ->{
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 9: primary is any Function0 run on click, and the label is a remembered
                    // TextButtonLabelContent of kind 8 tinted from the secondary colors.
                    ButtonKt.TextButton((Function0) primary, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1504696694, true, new TextButtonLabelContent(8, (AppColors) secondary), $composer, 54), $composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 10 ->{
                Composer $composer = (Composer) arg1;
                int $changed = ((Number) arg2).intValue();
                if (($changed & 11) == 2 && $composer.getSkipping()) $composer.skipToGroupEnd();
                else {
                    // Kind 10 reverses the slot roles: primary is the State holding
                    // PrayerTimesUiState and secondary is the PrayerTimesViewModel. Each row reads
                    // the state value afresh, so a change to it recomposes this body.
                    String stringResource = StringResources_androidKt.stringResource(R.string.prayer_mukhtasar_dialog_fajr, $composer, 0);
                    PrayerTimesViewModel viewModel = (PrayerTimesViewModel) secondary;
                    // Rows run Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha. The index given to each
                    // PrayerOffsetChangeHandler follows that order, 0 for Fajr through 5 for Isha,
                    // so adding or moving a row means changing its index and its tunedTimes getter
                    // together.
                    PrayerScreens.TimeOffsetRow(stringResource, ((PrayerTimesUiState) ((State) primary).getValue()).tunedTimes.getFajr(), new PrayerOffsetChangeHandler(viewModel, (State) primary, 0), $composer, 0);
                    // A default horizontal divider separates each pair of rows, five in all, with
                    // none after the last row.
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, $composer, 0, 7);
                    PrayerScreens.TimeOffsetRow(StringResources_androidKt.stringResource(R.string.prayer_mukhtasar_dialog_sunrise, $composer, 0), ((PrayerTimesUiState) ((State) primary).getValue()).tunedTimes.getSunrise(), new PrayerOffsetChangeHandler(viewModel, (State) primary, 1), $composer, 0);
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, $composer, 0, 7);
                    PrayerScreens.TimeOffsetRow(StringResources_androidKt.stringResource(R.string.prayer_mukhtasar_dialog_dhuhr, $composer, 0), ((PrayerTimesUiState) ((State) primary).getValue()).tunedTimes.getDhuhr(), new PrayerOffsetChangeHandler(viewModel, (State) primary, 2), $composer, 0);
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, $composer, 0, 7);
                    PrayerScreens.TimeOffsetRow(StringResources_androidKt.stringResource(R.string.prayer_mukhtasar_dialog_asr, $composer, 0), ((PrayerTimesUiState) ((State) primary).getValue()).tunedTimes.getAsr(), new PrayerOffsetChangeHandler(viewModel, (State) primary, 3), $composer, 0);
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, $composer, 0, 7);
                    PrayerScreens.TimeOffsetRow(StringResources_androidKt.stringResource(R.string.prayer_mukhtasar_dialog_maghrib, $composer, 0), ((PrayerTimesUiState) ((State) primary).getValue()).tunedTimes.getMaghrib(), new PrayerOffsetChangeHandler(viewModel, (State) primary, 4), $composer, 0);
                    DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, $composer, 0, 7);
                    PrayerScreens.TimeOffsetRow(StringResources_androidKt.stringResource(R.string.prayer_mukhtasar_dialog_isha, $composer, 0), ((PrayerTimesUiState) ((State) primary).getValue()).tunedTimes.getIsha(), new PrayerOffsetChangeHandler(viewModel, (State) primary, 5), $composer, 0);
                }
                return Unit.INSTANCE;
            }

        }

    }
}
