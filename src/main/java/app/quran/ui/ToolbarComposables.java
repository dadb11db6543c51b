/*
 * Three shared composable lambdas, each built once when the class loads and each with its own key.
 * They are the "Download Manager" title, the close icon described as "Close", and one
 * ActionLabelLambda entry.
 */
package app.quran.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1115362689, false, DownloadManagerTitle.instance);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-897065568, false, CloseContentDescIcon.instance);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1058293102, false, ActionLabelLambda.LABEL_7);
}
