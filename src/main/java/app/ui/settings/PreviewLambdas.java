package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
    public static final ComposableLambda clockSettingsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(-655439795, false, ClockSettingsPreviewComposable.CLOCK_SETTINGS_PREVIEW);
}
