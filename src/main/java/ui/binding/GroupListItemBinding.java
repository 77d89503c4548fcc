/*
 * Binds a group list row whose root frame is slot 0 and whose RecyclerView, name text and option
 * image sit in slots 1 to 3, which VIEW_IDS ties to view ids. No value is bound: k() sets bit 4,
 * c() only clears the flags, and n() and t() return false for any input.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.toyota.myroute.R;

public final class GroupListItemBinding extends AbstractRecyclerBinding {
    /**
     * Maps each child id to the slot the constructor casts: 1 RecyclerView, 2 TextView, 3
     * ImageView; the root frame needs no entry.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final FrameLayout groupFrame;
    public long dirtyFlags = -1L;

    public GroupListItemBinding(View view) {
        this(view, p6.k.m(view, 4, null, VIEW_IDS));
    }

    private GroupListItemBinding(View view, Object[] views) {
        super(null, view, (RecyclerView) views[1],
                (TextView) views[2], (ImageView) views[3]);
        groupFrame = (FrameLayout) views[0];
        groupFrame.setTag(null);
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
            dirtyFlags = 4L;
        }
        p();
    }

    @Override
    public final boolean n(int id, int index, Object value) {
        return false;
    }

    @Override
    public final boolean t(Object value) {
        return false;
    }

    static {
        VIEW_IDS.put(R.id.group_list_image, 1);
        VIEW_IDS.put(R.id.group_name, 2);
        VIEW_IDS.put(R.id.group_option, 3);
    }
}
