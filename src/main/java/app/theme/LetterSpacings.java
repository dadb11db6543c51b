package app.theme;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Letter spacings as packed sp TextUnit longs, from -0.5sp to 0.5sp in 0.25sp steps. Negative
 * values pull glyphs closer together.
 */
public abstract class LetterSpacings {

    // -0.5sp
    public static final long Tightest = TextUnitKt.getSp(-0.5);

    // -0.25sp
    public static final long Tight = TextUnitKt.getSp(-0.25);

    // Normal spacing (0sp)
    public static final long Normal = TextUnitKt.getSp(0);

    // 0.25sp spacing
    public static final long Wide = TextUnitKt.getSp(0.25);

    // 0.5sp spacing
    public static final long Wider = TextUnitKt.getSp(0.5);

    static {
        // 1sp spacing
        TextUnitKt.getSp(1);
    }
}
