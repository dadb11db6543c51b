package app.theme;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Sizes as packed sp TextUnit longs. TextStyles passes these in its line-height slot, so changing
 * one here also changes the line height of every style built on it.
 */
public abstract class HeadingSizes {

    // H6 - 16sp
    public static final long H6 = TextUnitKt.getSp(16);

    // H5 - 20sp
    public static final long H5 = TextUnitKt.getSp(20);

    // H4 - 24sp
    public static final long H4 = TextUnitKt.getSp(24);

    // H3 - 28sp
    public static final long H3 = TextUnitKt.getSp(28);

    // Second 28sp size
    public static final long H3Alt = TextUnitKt.getSp(28);

    // H2 - 32sp
    public static final long H2 = TextUnitKt.getSp(32);

    // H1 - 36sp
    public static final long H1 = TextUnitKt.getSp(36);

    // Special - 40sp
    public static final long Special = TextUnitKt.getSp(40);

    static {
        // Display - 52sp
        TextUnitKt.getSp(52);

        // Giant - 64sp
        TextUnitKt.getSp(64);
    }
}
