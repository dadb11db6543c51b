/*
 * Re-triggers carousel work after its view moves or resizes. When any edge differs from its
 * previous value, it posts an E_2 built from the layout manager and 6 to the view, so that work
 * runs later on the view's thread instead of inside this callback.
 */
package app.carousel.listener;

import E1.E_2;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager carouselLayoutManager = this.layoutManager;
        carouselLayoutManager.getClass();
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.post(new E_2(carouselLayoutManager, 6));
        }
    }
}
