/*
 * Holds one complete UI color palette as an immutable value: 32 Compose colors kept in their
 * packed long form, plus an isDark flag. ColorPalettes builds its light and dark instances by
 * passing every value by position to the constructor. Value semantics come from the hand-written
 * equals, hashCode and toString, which each walk the fields in declaration order and use Color's
 * static helpers for the long-backed colors. Every field is final and set once in the constructor.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;
import app.util.SpacerHelper;

// Data class representing the color palette
public final class BraverixColors {

    // Primary accent color
    public final long primary;
    public final long primaryHover;      // Hover state
    public final long primaryLight;      // Light variant

    // Background, text and border colors
    public final long background;        // Main background
    public final long surface;           // Card/surface background
    public final long card;              // Card background
    public final long cardBorder;        // Card border color
    public final long text;              // Primary text color
    public final long textSecondary;     // Secondary text
    public final long textTertiary;      // Tertiary text
    public final long border;            // Border color
    public final long borderLight;       // Light border variant

    // Semantic colors
    public final long accent;            // Accent/interactive elements
    public final long success;           // Success state
    public final long warning;           // Warning state
    public final long error;             // Error state
    public final long info;              // Info state
    public final long disabled;          // Disabled state
    public final long shadow;            // Shadow color
    public final long overlay;           // Overlay color

    // Special colors
    public final long gradientStart;
    /**
     * Paired with gradientStart; in both palettes in ColorPalettes this pair repeats the primary
     * and primaryHover values.
     */
    public final long gradientEnd;
    /**
     * The only field that is not a color: equals compares it with !=, hashCode passes it to g
     * rather than d, and toString appends it as true or false instead of going through
     * Color.toString_impl.
     */
    public final boolean isDark;

    // Glassmorphism colors
    public final long glassCardBg;
    /**
     * Start of the glass group, which equals, hashCode and toString all handle after isDark, in
     * the same order as these declarations.
     */
    public final long glassCardBorder;
    public final long cardBackground;
    public final long toggleBg;
    public final long toggleActiveBg;
    public final long circleButtonBg;
    public final long statsBorder;
    public final long textMuted;
    public final long textSubtle;
    public final long textFaint;


    /**
     * Takes all 33 values in declaration order and checks none of them. Because 32 parameters
     * share the type long, swapping two arguments still compiles, so the palettes in
     * ColorPalettes, which pass arguments by position, must keep this exact order.
     */
    public BraverixColors(
        long primary,
        long primaryHover,
        long primaryLight,
        long background,
        long surface,
        long card,
        long cardBorder,
        long text,
        long textSecondary,
        long textTertiary,
        long border,
        long borderLight,
        long accent,
        long success,
        long warning,
        long error,
        long info,
        long disabled,
        long shadow,
        long overlay,
        long gradientStart,
        long gradientEnd,
        boolean isDark,
        long glassCardBg,
        long glassCardBorder,
        long cardBackground,
        long toggleBg,
        long toggleActiveBg,
        long circleButtonBg,
        long statsBorder,
        long textMuted,
        long textSubtle,
        long textFaint) {
        // Each argument is stored unchanged; the longs are expected to be packed Compose colors
        // such as ColorKt.Color returns in ColorPalettes.
        this.primary = primary;
        this.primaryHover = primaryHover;
        this.primaryLight = primaryLight;
        this.background = background;
        this.surface = surface;
        this.card = card;
        this.cardBorder = cardBorder;
        this.text = text;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.border = border;
        this.borderLight = borderLight;
        this.accent = accent;
        this.success = success;
        this.warning = warning;
        this.error = error;
        this.info = info;
        this.disabled = disabled;
        this.shadow = shadow;
        this.overlay = overlay;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.isDark = isDark;
        this.glassCardBg = glassCardBg;
        this.glassCardBorder = glassCardBorder;
        this.cardBackground = cardBackground;
        this.toggleBg = toggleBg;
        this.toggleActiveBg = toggleActiveBg;
        this.circleButtonBg = circleButtonBg;
        this.statsBorder = statsBorder;
        this.textMuted = textMuted;
        this.textSubtle = textSubtle;
        this.textFaint = textFaint;

    }

    /**
     * Two palettes are equal only when all 32 colors and isDark match; the method returns false at
     * the first mismatch, checking in declaration order.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference skips all 33 comparisons.
        if (this == other) {
            return true;
        }

        // This test also returns false for null, because instanceof is false for null; the class
        // is final, so no subclass can make equality asymmetric.
        if (!(other instanceof BraverixColors)) {
            return false;
        }

        // This cast cannot fail after the instanceof check above.
        BraverixColors o = (BraverixColors) other;

        // Colors are compared on their packed long values through Color.equals_impl0, without
        // creating Color objects.
        if (!Color.equals_impl0(this.primary, o.primary)) {
            return false;
        }

        if (!Color.equals_impl0(this.primaryHover, o.primaryHover)) {
            return false;
        }

        if (!Color.equals_impl0(this.primaryLight, o.primaryLight)) {
            return false;
        }

        if (!Color.equals_impl0(this.background, o.background)) {
            return false;
        }

        if (!Color.equals_impl0(this.surface, o.surface)) {
            return false;
        }

        if (!Color.equals_impl0(this.card, o.card)) {
            return false;
        }

        if (!Color.equals_impl0(this.cardBorder, o.cardBorder)) {
            return false;
        }

        if (!Color.equals_impl0(this.text, o.text)) {
            return false;
        }

        if (!Color.equals_impl0(this.textSecondary, o.textSecondary)) {
            return false;
        }

        if (!Color.equals_impl0(this.textTertiary, o.textTertiary)) {
            return false;
        }

        if (!Color.equals_impl0(this.border, o.border)) {
            return false;
        }

        if (!Color.equals_impl0(this.borderLight, o.borderLight)) {
            return false;
        }

        if (!Color.equals_impl0(this.accent, o.accent)) {
            return false;
        }

        if (!Color.equals_impl0(this.success, o.success)) {
            return false;
        }

        if (!Color.equals_impl0(this.warning, o.warning)) {
            return false;
        }

        if (!Color.equals_impl0(this.error, o.error)) {
            return false;
        }

        if (!Color.equals_impl0(this.info, o.info)) {
            return false;
        }

        if (!Color.equals_impl0(this.disabled, o.disabled)) {
            return false;
        }

        if (!Color.equals_impl0(this.shadow, o.shadow)) {
            return false;
        }

        if (!Color.equals_impl0(this.overlay, o.overlay)) {
            return false;
        }

        if (!Color.equals_impl0(this.gradientStart, o.gradientStart)) {
            return false;
        }

        if (!Color.equals_impl0(this.gradientEnd, o.gradientEnd)) {
            return false;
        }

        // The isDark check sits between gradientEnd and glassCardBg, matching the field position;
        // a light and a dark palette with identical colors still differ here.
        if (this.isDark != o.isDark) {
            return false;
        }

        if (!Color.equals_impl0(this.glassCardBg, o.glassCardBg)) {
            return false;
        }

        if (!Color.equals_impl0(this.glassCardBorder, o.glassCardBorder)) {
            return false;
        }

        if (!Color.equals_impl0(this.cardBackground, o.cardBackground)) {
            return false;
        }

        if (!Color.equals_impl0(this.toggleBg, o.toggleBg)) {
            return false;
        }

        if (!Color.equals_impl0(this.toggleActiveBg, o.toggleActiveBg)) {
            return false;
        }

        if (!Color.equals_impl0(this.circleButtonBg, o.circleButtonBg)) {
            return false;
        }

        if (!Color.equals_impl0(this.statsBorder, o.statsBorder)) {
            return false;
        }

        if (!Color.equals_impl0(this.textMuted, o.textMuted)) {
            return false;
        }

        if (!Color.equals_impl0(this.textSubtle, o.textSubtle)) {
            return false;
        }

        if (!Color.equals_impl0(this.textFaint, o.textFaint)) {
            return false;
        }

        // Reached only after every field has matched.
        return true;
    }

    /**
     * Combines the same 33 fields that equals checks, so equal palettes get equal hash codes; a
     * field added to or dropped from one of the two methods but not the other breaks use as a map
     * or set key.
     */
    @Override public final int hashCode() {
        int result;

        // Seeds the hash with primary; this is the one step where the running value is multiplied
        // by 31 at the call site before being passed on.
        result = Color.hashCode_impl(this.primary);
        result = androidx.compose.animation.a_2.d(result * 31, 31, this.primaryHover);
        result = androidx.compose.animation.a_2.d(result, 31, this.primaryLight);
        result = androidx.compose.animation.a_2.d(result, 31, this.background);
        result = androidx.compose.animation.a_2.d(result, 31, this.surface);
        result = androidx.compose.animation.a_2.d(result, 31, this.card);
        result = androidx.compose.animation.a_2.d(result, 31, this.cardBorder);
        result = androidx.compose.animation.a_2.d(result, 31, this.text);
        result = androidx.compose.animation.a_2.d(result, 31, this.textSecondary);
        result = androidx.compose.animation.a_2.d(result, 31, this.textTertiary);
        result = androidx.compose.animation.a_2.d(result, 31, this.border);
        result = androidx.compose.animation.a_2.d(result, 31, this.borderLight);
        result = androidx.compose.animation.a_2.d(result, 31, this.accent);
        result = androidx.compose.animation.a_2.d(result, 31, this.success);
        result = androidx.compose.animation.a_2.d(result, 31, this.warning);
        result = androidx.compose.animation.a_2.d(result, 31, this.error);
        result = androidx.compose.animation.a_2.d(result, 31, this.info);
        result = androidx.compose.animation.a_2.d(result, 31, this.disabled);
        result = androidx.compose.animation.a_2.d(result, 31, this.shadow);
        result = androidx.compose.animation.a_2.d(result, 31, this.overlay);
        result = androidx.compose.animation.a_2.d(result, 31, this.gradientStart);
        result = androidx.compose.animation.a_2.d(result, 31, this.gradientEnd);
        // isDark is the one value passed to g instead of d, since it is a boolean rather than a
        // long color.
        result = androidx.compose.animation.a_2.g(result, 31, this.isDark);
        result = androidx.compose.animation.a_2.d(result, 31, this.glassCardBg);
        result = androidx.compose.animation.a_2.d(result, 31, this.glassCardBorder);
        result = androidx.compose.animation.a_2.d(result, 31, this.cardBackground);
        result = androidx.compose.animation.a_2.d(result, 31, this.toggleBg);
        result = androidx.compose.animation.a_2.d(result, 31, this.toggleActiveBg);
        result = androidx.compose.animation.a_2.d(result, 31, this.circleButtonBg);
        result = androidx.compose.animation.a_2.d(result, 31, this.statsBorder);
        result = androidx.compose.animation.a_2.d(result, 31, this.textMuted);
        result = androidx.compose.animation.a_2.d(result, 31, this.textSubtle);
        // textFaint does not go through the chained call: its Color.hashCode_impl is added to the
        // running value, and any int overflow along the way wraps as Java int arithmetic does.
        return Color.hashCode_impl(this.textFaint) + result;
    }

    /**
     * Prints every field as name=value inside BraverixColors(...), in declaration order. All colors
     * are turned into strings before the builder starts.
     */
    @Override public final String toString() {
        // Every color is formatted first, so the builder steps below only join ready-made strings.
        String primary = Color.toString_impl(this.primary);
        String primaryHover = Color.toString_impl(this.primaryHover);
        String primaryLight = Color.toString_impl(this.primaryLight);
        String background = Color.toString_impl(this.background);
        String surface = Color.toString_impl(this.surface);
        String card = Color.toString_impl(this.card);
        String cardBorder = Color.toString_impl(this.cardBorder);
        String text = Color.toString_impl(this.text);
        String textSecondary = Color.toString_impl(this.textSecondary);
        String textTertiary = Color.toString_impl(this.textTertiary);
        String border = Color.toString_impl(this.border);
        String borderLight = Color.toString_impl(this.borderLight);
        String accent = Color.toString_impl(this.accent);
        String success = Color.toString_impl(this.success);
        String warning = Color.toString_impl(this.warning);
        String error = Color.toString_impl(this.error);
        String info = Color.toString_impl(this.info);
        String disabled = Color.toString_impl(this.disabled);
        String shadow = Color.toString_impl(this.shadow);
        String overlay = Color.toString_impl(this.overlay);
        String gradientStart = Color.toString_impl(this.gradientStart);
        String gradientEnd = Color.toString_impl(this.gradientEnd);
        String glassCardBg = Color.toString_impl(this.glassCardBg);
        String glassCardBorder = Color.toString_impl(this.glassCardBorder);
        String cardBackground = Color.toString_impl(this.cardBackground);
        String toggleBg = Color.toString_impl(this.toggleBg);
        String toggleActiveBg = Color.toString_impl(this.toggleActiveBg);
        String circleButtonBg = Color.toString_impl(this.circleButtonBg);
        String statsBorder = Color.toString_impl(this.statsBorder);
        String textMuted = Color.toString_impl(this.textMuted);
        String textSubtle = Color.toString_impl(this.textSubtle);
        String textFaint = Color.toString_impl(this.textFaint);
        // Each builder call passes a value and then the label of the next field. For example, this
        // call ends with ", primaryLight=" and the next call starts with primaryLight.
        StringBuilder sb = SpacerHelper.startBuilder("BraverixColors(primary=", primary, ", primaryHover=", primaryHover, ", primaryLight=");
        androidx.compose.material3.a_2.y(sb, primaryLight, ", background=", background, ", surface=");
        androidx.compose.material3.a_2.y(sb, surface, ", card=", card, ", cardBorder=");
        androidx.compose.material3.a_2.y(sb, cardBorder, ", text=", text, ", textSecondary=");
        androidx.compose.material3.a_2.y(sb, textSecondary, ", textTertiary=", textTertiary, ", border=");
        androidx.compose.material3.a_2.y(sb, border, ", borderLight=", borderLight, ", accent=");
        androidx.compose.material3.a_2.y(sb, accent, ", success=", success, ", warning=");
        androidx.compose.material3.a_2.y(sb, warning, ", error=", error, ", info=");
        androidx.compose.material3.a_2.y(sb, info, ", disabled=", disabled, ", shadow=");
        androidx.compose.material3.a_2.y(sb, shadow, ", overlay=", overlay, ", gradientStart=");
        // This call ends on the isDark label, so the boolean is written next by a plain append.
        androidx.compose.material3.a_2.y(sb, gradientStart, ", gradientEnd=", gradientEnd, ", isDark=");
        // StringBuilder.append(boolean) writes the text true or false.
        sb.append(this.isDark);
        // glassCardBg and the glassCardBorder label are written by plain appends, after which the
        // grouped calls resume with the glassCardBorder value.
        sb.append(", glassCardBg=");
        sb.append(glassCardBg);
        sb.append(", glassCardBorder=");
        androidx.compose.material3.a_2.y(sb, glassCardBorder, ", cardBackground=", cardBackground, ", toggleBg=");
        androidx.compose.material3.a_2.y(sb, toggleBg, ", toggleActiveBg=", toggleActiveBg, ", circleButtonBg=");
        androidx.compose.material3.a_2.y(sb, circleButtonBg, ", statsBorder=", statsBorder, ", textMuted=");
        androidx.compose.material3.a_2.y(sb, textMuted, ", textSubtle=", textSubtle, ", textFaint=");
        // Appends textFaint and the closing parenthesis, then returns the finished string.
        return SpacerHelper.appendAndBuild(sb, textFaint, ")");
    }
}
