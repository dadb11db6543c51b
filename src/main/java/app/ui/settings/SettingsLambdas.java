/*
 * Holds the settings screen's static composable blocks, each wrapped once in a ComposableLambda
 * with its own fixed integer key when the class loads. All thirteen are created with tracking off,
 * which suits blocks that capture no changing values. Because the fields are static finals, every
 * use shares one instance instead of allocating a new lambda.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsLambdas {
    /**
     * Keep every integer key distinct, because Compose uses the key to identify each lambda's
     * group in the composition.
     */
    public static final ComposableLambda settingsHeaderLambda = ComposableLambdaKt.composableLambdaInstance(580701851, false, SettingsHeaderComposable.SETTINGS_HEADER);
    /**
     * In several entries the field name and the name of the referenced block differ. The block
     * passed, not the field name, decides what is drawn.
     */
    public static final ComposableLambda clockTimeLambda = ComposableLambdaKt.composableLambdaInstance(1135630044, false, LocationRowComposable.CLOCK_TIME);
    public static final ComposableLambda prayerListLambda = ComposableLambdaKt.composableLambdaInstance(1113497441, false, ClockTimeComposable.PRAYER_LIST);
    public static final ComposableLambda locationRowLambda = ComposableLambdaKt.composableLambdaInstance(566726610, false, CalculationComposable.LOCATION_ROW);
    public static final ComposableLambda calculationLambda = ComposableLambdaKt.composableLambdaInstance(535108500, false, MethodPickerComposable.CALCULATION);
    public static final ComposableLambda clearButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1777408489, false, ClockTimeComposable.CLEAR_BUTTON);
    public static final ComposableLambda methodPickerLambda = ComposableLambdaKt.composableLambdaInstance(467149909, false, ClockTimeComposable.METHOD_PICKER);
    public static final ComposableLambda adhanSoundLambda = ComposableLambdaKt.composableLambdaInstance(1447617392, false, SettingsHeaderComposable.ADHAN_SOUND);
    public static final ComposableLambda notificationLambda = ComposableLambdaKt.composableLambdaInstance(-1725070705, false, SettingsHeaderComposable.NOTIFICATION);
    public static final ComposableLambda textButtonLambda = ComposableLambdaKt.composableLambdaInstance(614650604, false, ClockTimeComposable.TEXT_BUTTON);
    public static final ComposableLambda searchBarLambda = ComposableLambdaKt.composableLambdaInstance(-333401362, false, ClockTimeComposable.SEARCH_BAR);
    public static final ComposableLambda sectionHeaderLambda = ComposableLambdaKt.composableLambdaInstance(149606259, false, SettingsHeaderComposable.SECTION_HEADER);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-324419724, false, SettingsHeaderComposable.FOOTER);
}
