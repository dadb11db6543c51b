/*
 * Holds dp spacing constants for layouts, set once in the static initializer as the float form
 * that Dp.constructor_impl returns.
 */
package app.theme;

import androidx.compose.ui.unit.Dp;

public abstract class Spacing {

    // 8 dp
    public static final float Spacing8;

    // 16 dp
    public static final float Spacing16;

    static {
        Dp.constructor_impl(4);
        Spacing8 = Dp.constructor_impl(8);
        Dp.constructor_impl(12);
        Spacing16 = Dp.constructor_impl(16);
        Dp.constructor_impl(24);
        Dp.constructor_impl(32);
        Dp.constructor_impl(48);
        Dp.constructor_impl(64);
        Dp.constructor_impl(80);
        Dp.constructor_impl(96);
    }
}
