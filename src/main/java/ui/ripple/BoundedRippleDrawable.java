/*
 * RippleDrawable with a black ripple colour whose mask is a white ColorDrawable when bounded and
 * absent when unbounded.
 */
package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import graphics.ColorValue2;

public final class BoundedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public ColorValue2 host;
    public boolean projected;

    public BoundedRippleDrawable(boolean bounded) {
        super(ColorStateList.valueOf((int) 0xff000000), null, bounded ? new ColorDrawable(0xffffffff) : null);
        this.bounded = bounded;
    }

    @Override
    public final Rect getDirtyBounds() {
        // For an unbounded ripple, projected is true only while the superclass computes the dirty
        // bounds, so isProjected reports true only during that call.
        if (!this.bounded) {
            this.projected = true;
        }
        Rect result = super.getDirtyBounds();
        this.projected = false;
        return result;
    }

    @Override
    public final boolean isProjected() {
        return this.projected;
    }
}
