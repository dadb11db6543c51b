/*
 * Builds a themed context for a view from its attributes. It reads a style resource from the
 * attribute set and, unless that resource is zero or is already the context's theme, wraps the
 * context in a ContextThemeWrapper for it. It then applies one more theme overlay read from the
 * same attributes.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeWrapperUtils {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130969692};
    public static final int[] STYLE_ATTRS = {2130969328};

    // Wraps the context in the styled theme unless it already carries that theme.
    public static Context wrapWithStyle(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyThemed = false;
        // Comparing getThemeResId stops a context that already uses this theme from being wrapped
        // a second time with the same resource.
        if ((context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId) {
            alreadyThemed = true;
        }
        if (resourceId == 0 || alreadyThemed) {
            return context;
        }
        ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // android:theme takes precedence over the second entry in THEME_ATTRS. For example, if
        // both are set only the first is applied, and if neither is set the wrapper keeps only the
        // style resource.
        if (resourceId2 != 0) {
            resourceId3 = resourceId2;
        }
        if (resourceId3 != 0) {
            themeContextWrapper.getTheme().applyStyle(resourceId3, true);
        }
        return themeContextWrapper;
    }
}
