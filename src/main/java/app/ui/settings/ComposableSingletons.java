/*
 * Holds three shared composable lambdas, each built once when the class loads with a fixed key and
 * tracking off, around the static instances of FirstLambdaContent, SecondLambdaContent and
 * ThirdLambdaContent, so callers reuse one object rather than building new ones.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1261021978, false, FirstLambdaContent.instance);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1647449909, false, SecondLambdaContent.instance);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1123028400, false, ThirdLambdaContent.instance);
}
