/*
 * Supplies carousel layout manager values through the a_2 overrides, with type choosing one of two
 * formulas in each method: type 0 takes the first case and every other type takes the default
 * branch. Every call reads the same manager instance, so the results follow its current fields.
 */
package app.carousel.listener;

import J0.a_2;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends a_2 {
    public final int type;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int type) {
        // Type 1 passes 0 to the superclass and every other type passes 1; for example, type 0
        // gives super(1, 2).
        super(type == 1 ? 0 : 1, 2);
        this.type = type;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int h() {
        switch (this.type) {
            case 0:
                return this.layoutManager.o;
            default:
                LayoutManager layoutInfo = this.layoutManager;
                return layoutInfo.o - layoutInfo.B();
        }
    }

    @Override
    public final int k() {
        switch (this.type) {
            case 0:
                LayoutManager layoutInfo = this.layoutManager;
                // Type 0 subtracts D() from n while other types return n as is, which mirrors h,
                // where the subtraction sits in the other branch.
                return layoutInfo.n - layoutInfo.D();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int m() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                // Non-zero types return n only when B0() is true and otherwise return 0, the same
                // as type 0.
                if (carouselLayoutManager.B0()) {
                    return carouselLayoutManager.n;
                }
                return 0;
        }
    }

    @Override
    public final int j() {
        switch (this.type) {
            case 0:
                return this.layoutManager.C();
            default:
                return 0;
        }
    }

    @Override
    public final int n() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                return this.layoutManager.E();
        }
    }
}
