/*
 * Holds one composable lambda, created once at class load around EmptyLazyItem.INSTANCE with
 * tracking off.
 */
package app.dhikr.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryComposables {
    public static final ComposableLambda secondaryComposable =
            ComposableLambdaKt.composableLambdaInstance(-1742194844, false, EmptyLazyItem.INSTANCE);
}
