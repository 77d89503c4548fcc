/*
 * Draws carousel debug lines on each pass over a RecyclerView. For every entry in debugItems it
 * recolours one shared Paint and draws a line along x = 0 or y = 0. The axis and end points come
 * from the CarouselLayoutManager's g1 result and its q member.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u1_2;
import androidx.recyclerview.widget.x1_2;

import com.google.android.material.carousel.CarouselLayoutManager;

import graphics.ColorBlender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.toyota.myroute.R;

public final class CarouselDebugDecoration extends u1_2 {

    /**
     * Shared by all items and all draw calls. The stroke width set in the constructor is replaced
     * by the dimension resource on every call to h.
     */
    public final Paint debugPaint;
    public final List debugItems;

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        debugPaint = paint;
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
        // Fixed at construction as an unmodifiable list, so no items can be added through this
        // reference.
        debugItems = Collections.unmodifiableList(new ArrayList());
    }

    @Override
    public final void h(Canvas canvas, RecyclerView parent) {
        float strokeWidth = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);

        Paint paint = debugPaint;
        paint.setStrokeWidth(strokeWidth);

        // Each element is cast to Banner. getClass throws NullPointerException on a null element,
        // so a null entry stops drawing.
        for (Object debugItem : debugItems) {
            Banner banner = (Banner) debugItem;
            banner.getClass();
            // The blend fraction is 0, so the colour is worked out the same way for every item.
            paint.setColor(ColorBlender.blend(-65281, 0.0F, -16776961));

            // When g1 is true, the line runs vertically at x = 0 from q.f() to q.b(); otherwise it
            // runs horizontally at y = 0 from q.c() to q.d().
            if (((CarouselLayoutManager) parent.getLayoutManager())
                .g1()) {

                x1_2 startManager = parent.getLayoutManager();
                float start = ((CarouselLayoutManager) startManager).q.f();
                x1_2 endManager = parent.getLayoutManager();
                float end = ((CarouselLayoutManager) endManager).q.b();
                canvas.drawLine(0.0F, start, 0.0F, end, paint);
            } else {
                x1_2 startManager = parent.getLayoutManager();
                float start = ((CarouselLayoutManager) startManager).q.c();
                x1_2 endManager = parent.getLayoutManager();
                float end = ((CarouselLayoutManager) endManager).q.d();
                canvas.drawLine(start, 0.0F, end, 0.0F, paint);
            }
        }
    }
}
