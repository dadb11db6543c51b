/*
 * Holds four shared composable lambdas built once at class load, each wrapping a singleton content
 * object under a fixed integer key with tracking off. TopBarContent reuses semiBoldText as its app
 * bar title instead of creating a lambda on each composition.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    public static final ComposableLambda semiBoldText = ComposableLambdaKt.composableLambdaInstance(1352214552, false, SemiBoldTextContent.INSTANCE);
    public static final ComposableLambda titleText = ComposableLambdaKt.composableLambdaInstance(1733740203, false, ButtonTextContent.INSTANCE);
    public static final ComposableLambda appBarContent = ComposableLambdaKt.composableLambdaInstance(-488432080, false, VisitStoreButtonContent.INSTANCE);
    public static final ComposableLambda searchHint = ComposableLambdaKt.composableLambdaInstance(-1416394924, false, EmptyStateTextContent.INSTANCE);
}
