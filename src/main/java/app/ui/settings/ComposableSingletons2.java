/*
 * Holds one composable lambda wrapping the shared SetUseMosqueTimesAdhanContinuation instance,
 * built once at class load.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-828145771, false, SetUseMosqueTimesAdhanContinuation.INSTANCE);
}
