/*
 * Holds composable lambda wrappers that are created once when the class initializes. Each wraps a
 * stateless Function2 singleton under its own fixed key. Callers such as ActionButtonContent pass
 * these fields as button content, so every use shares one wrapper.
 */
package app.model;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

    /**
     * The second argument, false, is the tracked flag of composableLambdaInstance; all six
     * wrappers pass the same value.
     */
    public static final ComposableLambda buttonLabelPrimary = ComposableLambdaKt.composableLambdaInstance(-1821230977, false, ButtonLabelText.primaryInstance);

    public static final ComposableLambda buttonLabelSecondary = ComposableLambdaKt.composableLambdaInstance(1517809921, false, ButtonLabelText.secondaryInstance);

    public static final ComposableLambda titlePrimary = ComposableLambdaKt.composableLambdaInstance(-1988703546, false, TitleText.primaryInstance);

    public static final ComposableLambda titleSecondary = ComposableLambdaKt.composableLambdaInstance(1828300551, false, TitleText.secondaryInstance);

    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(-2112203270, false, BackIconContent.instance);

    public static final ComposableLambda trailingContent = ComposableLambdaKt.composableLambdaInstance(-26624852, false, TrailingContent.instance);
}
