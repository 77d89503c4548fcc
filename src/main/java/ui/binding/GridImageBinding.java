/*
 * Binds one cell of a collection group's image grid. The layout has no bound variables, so the
 * dirty-flag cycle only sets and clears a single full-rebind bit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import jp.co.toyota.myroute.R;

public final class GridImageBinding extends ImageViewBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public GridImageBinding(View view) {
        // Slot 0 of the returned array is the root LinearLayout, and slot 1 is the grid_image view
        // that sViewsWithIds registers.
        this(view, p6.k.m(view, 2, null, sViewsWithIds));
    }

    /** Inflates a cell of a collection group's image grid (item_my_collection_group_grid_image) and binds it. */
    public static GridImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view only when asked, so the binding always wraps the
        // cell itself. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View view = inflater.inflate(R.layout.item_my_collection_group_grid_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new GridImageBinding(view);
    }

    private GridImageBinding(View view, Object[] mappedBindings) {
        super(null, view, (AppCompatImageView) mappedBindings[1]);
        ((LinearLayout) mappedBindings[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        // No view is written here; the pass only clears the bit that k() set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
            }
            else
                return false;
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        // Accepts any variable and reports true without storing it.
        return true;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_image, 1);
    }

}
