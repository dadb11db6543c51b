/*
 * Holds one static ComposableLambda wrapping the CreateGoalSmallLabel singleton. It is built at
 * class load and shared by all callers.
 */
package app.goals.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RestoreComposables {
    public static final ComposableLambda restoreIconLambda =
                    ComposableLambdaKt.composableLambdaInstance(-145619094, false, CreateGoalSmallLabel.INSTANCE);
}
