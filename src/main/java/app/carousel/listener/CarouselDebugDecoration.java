/*
 * Debug drawing for a carousel RecyclerView: for each entry in items, b sets the shared paint's
 * stroke width from a dimension resource and its colour from a blend of two colours, then draws
 * one line along x = 0 or y = 0. The line's end points come from the layout manager's p. The
 * manager's A0() result, read again for every item, decides which of the two axes is used.
 */
package app.carousel.listener;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import M.a_2;

public final class CarouselDebugDecoration extends ItemDecoration {
    public final List items;
    public final Paint paint = new Paint();

    public CarouselDebugDecoration() {
        ArrayList arrayList = new ArrayList();
        // Collections.unmodifiableList makes any add or remove through items throw
        // UnsupportedOperationException.
        this.items = Collections.unmodifiableList(arrayList);
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        Iterator it = this.items.iterator();
        // This replaces the constructor's 5-pixel width on every call, so the resource value is
        // the one used for drawing.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165458));
        while (it.hasNext()) {
            CarouselItem carouselItem = (CarouselItem) it.next();
            // A null entry throws NullPointerException here, which ends the drawing pass.
            carouselItem.getClass();
            ThreadLocal threadLocal = a_2.a;
            // Blends magenta towards blue at a fraction of 0
            float inverseFraction = 1.0f - 0.0f;
            float alpha = Color.alpha(-16776961) * 0.0f + Color.alpha(-65281) * inverseFraction;
            float red = Color.red(-16776961) * 0.0f + Color.red(-65281) * inverseFraction;
            float green = Color.green(-16776961) * 0.0f + Color.green(-65281) * inverseFraction;
            float blue = Color.blue(-16776961) * 0.0f + Color.blue(-65281) * inverseFraction;
            Paint linePaint = this.paint;
            linePaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).A0()) {
                float n = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p.n();
                float h = ((CarouselLayoutManager) recyclerView.getLayoutManager()).p.h();
                canvas.drawLine(0.0f, n, 0.0f, h, this.paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).p.j(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).p.k(), 0.0f, this.paint);
            }
        }
    }
}
