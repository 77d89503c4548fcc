/*
 * Binds a header holding a ViewPager2, its container frame and a TabLayout, with slots 1 to 3 tied
 * to view ids in VIEW_IDS and slot 0 as the root layout. No values are bound: k() sets bit 1, c()
 * only clears it, n() rejects every id and t() returns true for any value.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.toyota.myroute.R;

public final class HeaderImagesBinding extends AbstractTabsBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    public HeaderImagesBinding(View view) {
        this(view, p6.k.m(view, 4, null, VIEW_IDS));
    }

    private HeaderImagesBinding(View view, Object[] views) {
        super(null, view, (ViewPager2) views[2],
                (FrameLayout) views[1], (TabLayout) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int id, int index, Object value) {
        return false;
    }

    @Override
    public final boolean t(Object value) {
        return true;
    }

    static {
        VIEW_IDS.put(R.id.header_images_container, 1);
        VIEW_IDS.put(R.id.header_images, 2);
        VIEW_IDS.put(R.id.header_pager_indicator, 3);
    }
}
