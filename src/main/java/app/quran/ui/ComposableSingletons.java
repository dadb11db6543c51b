/*
 * Holds fifteen shared composable lambdas, each built once when the class loads, so call sites can
 * pass the same object every time instead of making a new lambda per composition. Each entry pairs
 * a fixed integer key with one stateless Function2 object. Several entries reuse close-icon
 * drawing through different classes. The others point at action labels, a checkmark label, a
 * warning icon and centred text.
 */
package app.quran.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * Arguments are the key, a boolean passed as false for every entry here, and the body to run.
     * Keys must stay distinct from each other, because composableLambdaInstance uses the key to
     * identify the lambda.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(226309274, false, CloseIcon.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1077023942, false, ActionLabelLambda.LABEL_0);
    /**
     * lambda3, lambda6 and lambda8 wrap three separate classes whose invoke bodies are identical,
     * each showing the filled close icon with the action_close description.
     */
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1270031301, false, CloseIconComposable.instance);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1049029221, false, ActionLabelLambda.LABEL_4);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-276065101, false, SelectedCheckmarkLabel.INSTANCE);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(2138105267, false, CloseIconComposableAlt.instance);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1453110035, false, ActionLabelLambda.LABEL_5);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-297140749, false, CloseIconComposableSecond.instance);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(102655123, false, ActionLabelLambda.LABEL_6);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1777552093, false, CloseIconWithLabel.INSTANCE);
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(1421933187, false, ActionLabelLambda.LABEL_1);
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(1754000002, false, ActionLabelLambda.LABEL_2);
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(-1142013692, false, ActionLabelLambda.LABEL_3);
    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(-1717634424, false, WarningIcon.instance);
    public static final ComposableLambda lambda15 = ComposableLambdaKt.composableLambdaInstance(1129326025, false, CenteredText.instance);
}
