/*
 * Reads one boolean attribute and three integer attributes from the context's theme, plus the
 * screen density, once when the object is built, and exposes them as final public fields. The
 * boolean falls back to false when MaterialAttributes cannot resolve it. Each value goes into a
 * local first, and all five fields are assigned together at the end.
 */
package app.config;

import com.google.android.material.resources.MaterialAttributes;
import app.work2.d_2;

import android.content.Context;
import com.braverix.app.R;

// Holds values resolved from the context's theme attributes and display metrics.
public final class AppDisplayConfig {

    public final boolean enabled;
    public final int cornerRadius;
    public final int padding;
    public final int spacing;
    public final float density;

    /**
     * Math.round(51 * 0.1) rounds 5.1 to the long 5, and the cast narrows it to int, so the
     * constant is 5.
     */
    public static final int SCALE_FACTOR = (int) Math.round(51 * 0.1);


    public AppDisplayConfig(Context context) {
        // Resolve the boolean attribute.
        boolean firstEnabled = MaterialAttributes.resolveBoolean(context, R.attr.pref_android_custom, false);

        // Resolve the integer attributes.
       int firstCornerRadius = d_2.E(context, R.attr.pref_android_custom_corner_radius,0);

        int firstPadding = d_2.E(context, R.attr.pref_android_custom_padding,0);

        int firstSpacing = d_2.E(context, R.attr.pref_android_custom_spacing,0);

        // Density comes from the display metrics rather than the theme, so it holds the device
        // scale at construction time and is never refreshed.
        float firstDensity  = context.getResources().getDisplayMetrics().density;

        enabled = firstEnabled;
        cornerRadius = firstCornerRadius;
        padding = firstPadding;
        spacing = firstSpacing;
        density = firstDensity;

    }
}
