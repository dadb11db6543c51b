/*
 * Holds goal-screen colours as packed long values, computed once when the class loads. The
 * background reuses the app's main colour, and the others come from fixed integers.
 */
package app.goals.ui;

import androidx.compose.ui.graphics.ColorKt;

import app.theme.AppColors;

public abstract class GoalColors {
    public static final long backgroundColor;
    public static final long surfaceColor;
    public static final long accentColor;
    public static final long errorColor;
    public static final long highlightColor;

    static {
        backgroundColor = AppColors.mainColor;
        surfaceColor = ColorKt.Color(4294286859L);
        accentColor = ColorKt.Color(4282090230L);
        errorColor = ColorKt.Color(4287323382L);
        highlightColor = ColorKt.Color(4293870660L);
    }
}
