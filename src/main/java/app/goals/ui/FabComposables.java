/*
 * Holds two static ComposableLambda wrappers around singleton content blocks. Both are created
 * once at class load, so every caller shares the same two instances.
 */
package app.goals.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambdas
public abstract class FabComposables {
    public static final ComposableLambda whiteCreateGoalLambda =
                    ComposableLambdaKt.composableLambdaInstance(-451342131, false, WhiteCreateGoalIcon.INSTANCE);

    public static final ComposableLambda secondaryLambda =
                    ComposableLambdaKt.composableLambdaInstance(-826351243, false, SpacerItem.INSTANCE);
}
