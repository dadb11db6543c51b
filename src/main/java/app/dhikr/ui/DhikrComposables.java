/*
 * Holds a single composable lambda, created once at class load around SpacerItem.INSTANCE with
 * tracking turned off.
 */
package app.dhikr.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DhikrComposables {
    public static final ComposableLambda dhikrComposable =
            ComposableLambdaKt.composableLambdaInstance(1437301251, false, SpacerItem.INSTANCE);
}
