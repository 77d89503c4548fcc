/*
 * Zero-sized view group that hosts ripple child views. It starts with one IndexedCollector child,
 * which is tracked in both lists with the count set to 1. The group is also tagged so the layout
 * inspector hides it.
 */
package ui.ripple;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.navigation3.EntryRegistry;
import jp.co.toyota.myroute.R;

public final class RippleContainer extends ViewGroup {
    public final int capacity = 5;

    public final ArrayList ripples = new ArrayList();
    public final ArrayList activeRipples = new ArrayList();
    public final EntryRegistry tracker;
    public int count;

    public RippleContainer(Context context) {
        super(context);
        this.tracker = new EntryRegistry(1);
        // Clipping is off, so children can draw outside this group's zero-sized bounds.
        setClipChildren(false);
        IndexedCollector initial = new IndexedCollector(context);
        this.addView(initial);
        this.ripples.add(initial);
        this.activeRipples.add(initial);
        this.count = 1;
        this.setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    /**
     * Empty override, so layout requests from ripple children stop here instead of travelling up
     * the view tree.
     */
    @Override
    public final void requestLayout() {
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures to 0 by 0, whatever specs the parent passes.
        this.setMeasuredDimension(0, 0);
    }
}
