package app.theme;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Font sizes as packed sp TextUnit longs, from 12sp to 36sp. TextStyles takes its font sizes from
 * here, so changing XL, for example, also changes Bold20.
 */
public abstract class TextSizes {

    // XS (Extra Small) - 12sp
    public static final long XS = TextUnitKt.getSp(12);

    // SM (Small) - 14sp
    public static final long SM = TextUnitKt.getSp(14);

    // Base - 16sp
    public static final long Base = TextUnitKt.getSp(16);

    // LG (Large) - 18sp
    public static final long LG = TextUnitKt.getSp(18);

    // XL (Extra Large) - 20sp
    public static final long XL = TextUnitKt.getSp(20);

    // 2XL - 24sp
    public static final long XXL = TextUnitKt.getSp(24);

    // 3XL - 30sp
    public static final long XXXL = TextUnitKt.getSp(30);

    // 4XL - 36sp
    public static final long XXXXL = TextUnitKt.getSp(36);

    static {
        // 5XL - 48sp
        TextUnitKt.getSp(48);

        // 6XL - 60sp
        TextUnitKt.getSp(60);
    }
}
