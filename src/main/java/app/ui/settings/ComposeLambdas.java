/*
 * Keeps shared composable lambdas, each built once when the class loads and then reused by
 * reference instead of being allocated on every composition. Each one wraps either a stateless
 * singleton or a static lambda field from SettingsHeaderComposable or ClockTimeComposable. Each
 * has its own integer key and false as its second argument.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2048327115, false, SemiBoldTitleText.INSTANCE);
    /**
     * Wraps the same back-arrow drawing as NavigationBackIcon, through the BackArrowIcon2
     * singleton.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(950317524, false, BackArrowIcon2.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1176878180, false, SetThemeModeContinuation.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1957637934, false, SpacerItem3.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1519007177, false, ButtonLabel.INSTANCE);
    /**
     * This and the other entries that read static fields of SettingsHeaderComposable or
     * ClockTimeComposable force those classes to initialize first, so the wrapped lambdas exist
     * when these are built.
     */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1729626576, false, SettingsHeaderComposable.lambda4);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(499289363, false, DetectLocationIcon.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1092069874, false, ClockTimeComposable.lambda4);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(466046997, false, SettingsHeaderComposable.lambda5);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(1972202349, false, ButtonLabelContent.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(62563038, false, ClockTimeComposable.lambda2);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-637503332, false, ClockTimeComposable.lambda3);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1023176073, false, SettingsHeaderComposable.lambda2);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(774274390, false, SettingsHeaderComposable.lambda3);
    /**
     * Final entry, wrapping the SyncSimpleDashboardContinuation singleton.
     */
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(-894122807, false, SyncSimpleDashboardContinuation.INSTANCE);
}
