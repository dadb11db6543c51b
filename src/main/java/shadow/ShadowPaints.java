/*
 * Prepares paints, colors and gradient stops that are reused for drawing shadows.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import graphics.ThreadLocalHolder;

public final class ShadowPaints {
    /**
     * The static arrays start as all zeros and are shared by every instance. Each color array has
     * one slot per stop: 3 for ambient and 4 for spot.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = {0.0f, 0.5f, 1.0f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint blurPaint;
    public final Paint clearPaint;
    public final Paint gradientPaint;
    public final int innerAlpha;
    public final int middleAlpha;
    /**
     * Field initializers run before the constructor body, so this value is ready when outerPaint
     * takes it as its color.
     */
    public final int outerAlpha = ThreadLocalHolder.withAlpha(-16777216, 68);
    public final Paint outerPaint;
    public final Path shadowPath = new Path();

    public ShadowPaints() {
        Paint paint = new Paint();
        this.outerPaint = paint;
        this.middleAlpha = ThreadLocalHolder.withAlpha(-16777216, 20);
        this.innerAlpha = ThreadLocalHolder.withAlpha(-16777216, 0);
        Paint paint2 = new Paint();
        this.clearPaint = paint2;
        paint.setColor(this.outerAlpha);
        paint2.setColor(0);
        Paint paint3 = new Paint(4);
        paint3.setStyle(Paint.Style.FILL);
        this.gradientPaint = paint3;
        // The copy takes the gradient paint's flags and FILL style as they are now; later changes
        // to either paint do not reach the other.
        Paint paint4 = new Paint(paint3);
        this.blurPaint = paint4;
    }
}
