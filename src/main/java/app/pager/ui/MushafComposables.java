/*
 * Holds one composable lambda instance that wraps ButtonLabel.INSTANCE and is created once when
 * the class loads.
 */
package app.pager.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MushafComposables {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1178823268, false, ButtonLabel.INSTANCE);
}
