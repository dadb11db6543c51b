/*
 * Holds one ComposableLambda wrapping SettingsPreviewComposable.SETTINGS_PREVIEW under a fixed
 * key, created once at class load with tracking off.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1395985386, false, SettingsPreviewComposable.SETTINGS_PREVIEW);
}
