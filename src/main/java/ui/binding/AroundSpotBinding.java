/*
 * Binds a list item rooted in a LinearLayout. Its four id-mapped views, a header text, a detail
 * text, a RecyclerView and an overlay view, are cast from the slot array and handed to
 * ItemListBinding. No variable or observable is bound, so a pass only clears the pending bits.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.toyota.myroute.R;

public final class AroundSpotBinding extends ItemListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Pending rebind bits; -1 forces a full first pass.
    public long dirtyFlags = -1L;

    static {
        // Each slot number here is the index the constructor casts for that view, so moving an id
        // to another slot means changing the matching cast.
        viewIdMap.put(R.id.aroundHeaderId, 1);
        viewIdMap.put(R.id.goToSpotDetailPage, 2);
        viewIdMap.put(R.id.map_spot_info_contents_list, 3);
        viewIdMap.put(R.id.view_overlay, 4);
    }

    public AroundSpotBinding(View root) {
        this(root, bindings(root));
    }

    private AroundSpotBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                TextView.class.cast(bindings[1]),
                TextView.class.cast(bindings[2]),
                RecyclerView.class.cast(bindings[3]),
                View.class.cast(bindings[4])
        );
        // Slot 0 is the root; it is not passed to the superclass and only has its tag cleared.
        final var rootLayout = LinearLayout.class.cast(bindings[0]);
        rootLayout.setTag(null);

        s(root);
        k();
    }

    private static Object[] bindings(View root) {
        return p6.k.m(root, 5, null, viewIdMap);
    }

    @Override
    public final void c() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean t(Object variable) {
        return true;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object observable) {
        return false;
    }
}
