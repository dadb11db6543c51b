/*
 * Holds one static ComposableLambda around the CreateGoalButtonLabel singleton. It is created at
 * class load and shared by any caller.
 */
package app.goals.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Cached composable lambda
public abstract class GoalsComposables {
    public static final ComposableLambda titleLambda =
                    ComposableLambdaKt.composableLambdaInstance(2023529689, false, CreateGoalButtonLabel.INSTANCE);
}
