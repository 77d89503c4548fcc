/*
 * Binds a layout rooted in a LinearLayout with one id-mapped view, area_list. No variable is
 * stored and nothing is observed, so the update pass has only pending bits to clear.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.toyota.myroute.R;

public final class AreaListBinding extends ViewBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Pending rebind bits; -1 forces a full first pass.
    public long dirtyFlags = -1L;

    static {
        // Slot 1 is the only mapped id; slot 0 is read by the constructor as the root
        // LinearLayout.
        viewIdMap.put(R.id.area_list, 1);
    }

    public AreaListBinding(View root) {
        this(root, bindings(root));
    }

    private AreaListBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                0
        );
        final var rootLayout = LinearLayout.class.cast(bindings[0]);
        rootLayout.setTag(null);

        s(root);
        k();
    }

    private static Object[] bindings(View root) {
        // The count 2 covers slots 0 and 1, one above the highest slot in viewIdMap.
        return p6.k.m(root, 2, null, viewIdMap);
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
                dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean t(Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object observable) {
        return false;
    }
}
