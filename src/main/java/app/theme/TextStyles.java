/*
 * Builds Compose TextStyle objects once, in the static initializer, by pairing font sizes from
 * TextSizes with font weights, with letter spacings from LetterSpacings and, in the first group,
 * with line heights from HeadingSizes. Reading those classes here runs their static initializers
 * first, so every sp value is set before it is used. Five of the styles are kept in public fields.
 * Every style uses the full positional TextStyle constructor, with nulls and zeros in the
 * positions this code does not set.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextStyles {

    // 24sp semi-bold, 32sp line height
    public static final TextStyle SemiBold24;

    // 18sp medium, 28sp line height
    public static final TextStyle Medium18;

    // 14sp normal, 20sp line height
    public static final TextStyle Normal14;

    // 12sp semi-bold, 0.5sp letter spacing
    public static final TextStyle SemiBold12;

    // 20sp bold, -0.5sp letter spacing
    public static final TextStyle Bold20;

    static {
        // The arguments follow TextStyle's parameter order: color, fontSize and fontWeight, then
        // four nulls, letterSpacing in eighth place and lineHeight in eighteenth place, which here
        // is HeadingSizes.Special.
        new TextStyle(0L, TextSizes.XXXXL, FontWeight.Companion.getBold(), null, null, null, null, LetterSpacings.Tight, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.Special, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.XXXL, FontWeight.Companion.getBold(), null, null, null, null, LetterSpacings.Tight, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H1, null, null, null, 0, 0, null, 16646009, null);
        // The size comes from TextSizes.XXL and the line height from HeadingSizes.H2, so editing
        // either of those constants changes this style too.
        SemiBold24 = new TextStyle(0L, TextSizes.XXL, FontWeight.Companion.getSemiBold(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H2, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.XL, FontWeight.Companion.getSemiBold(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H3Alt, null, null, null, 0, 0, null, 16646009, null);
        // Uses HeadingSizes.H3, not H3Alt; both are 28sp, so the choice matters only if one of the
        // two is edited later.
        Medium18 = new TextStyle(0L, TextSizes.LG, FontWeight.Companion.getMedium(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H3, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.Base, FontWeight.Companion.getMedium(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H4, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.Base, FontWeight.Companion.getNormal(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H4, null, null, null, 0, 0, null, 16646009, null);
        // HeadingSizes.H5 is read only by this style in this block, so editing it changes Normal14
        // alone among these styles.
        Normal14 = new TextStyle(0L, TextSizes.SM, FontWeight.Companion.getNormal(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H5, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.XS, FontWeight.Companion.getNormal(), null, null, null, null, LetterSpacings.Wide, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H6, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.Base, FontWeight.Companion.getMedium(), null, null, null, null, LetterSpacings.Wide, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H4, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.XXXL, FontWeight.Companion.getNormal(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H1, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.XL, FontWeight.Companion.getNormal(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H3Alt, null, null, null, 0, 0, null, 16646009, null);
        new TextStyle(0L, TextSizes.Base, FontWeight.Companion.getNormal(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, HeadingSizes.H4, null, null, null, 0, 0, null, 16646009, null);
        // From here on, the line-height position holds 0L instead of a HeadingSizes value, and the
        // next-to-last int argument differs from the one the earlier group passes.
        new TextStyle(0L, TextUnitKt.getSp(72), FontWeight.Companion.getBold(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
        new TextStyle(0L, TextUnitKt.getSp(48), FontWeight.Companion.getBold(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
        new TextStyle(0L, TextUnitKt.getSp(24), FontWeight.Companion.getBold(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
        new TextStyle(0L, TextSizes.XS, FontWeight.Companion.getNormal(), null, null, null, null, LetterSpacings.Wider, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
        new TextStyle(0L, TextSizes.XL, FontWeight.Companion.getSemiBold(), null, null, null, null, LetterSpacings.Normal, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
        // Shares size XS and Wider letter spacing with the style built just above it, and differs
        // from that style only in its SemiBold weight.
        SemiBold12 = new TextStyle(0L, TextSizes.XS, FontWeight.Companion.getSemiBold(), null, null, null, null, LetterSpacings.Wider, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
        // The only style in this block that reads LetterSpacings.Tightest; the negative spacing
        // pulls the glyphs closer together.
        Bold20 = new TextStyle(0L, TextSizes.XL, FontWeight.Companion.getBold(), null, null, null, null, LetterSpacings.Tightest, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
        new TextStyle(0L, TextSizes.LG, FontWeight.Companion.getSemiBold(), null, null, null, null, LetterSpacings.Tight, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
    }
}
