/*
 * Binds a ConstraintLayout row whose two image views and one text view are mapped by id to slots 1
 * to 3 and passed to IconRowBinding. Nothing is stored or observed, so a pass only clears the
 * pending bits.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.toyota.myroute.R;

public final class BikeInfoBinding extends IconRowBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Pending rebind bits; -1 forces a full first pass.
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.bike_csa_type, 1);
        viewIdMap.put(R.id.bike_id, 2);
        viewIdMap.put(R.id.bike_battery, 3);
    }

    public BikeInfoBinding(View root) {
        this(root, bindings(root));
    }

    private BikeInfoBinding(View root, Object[] bindings) {
        // Arguments go in superclass order, not slot order. Slot 3, bike_battery, is passed before
        // slot 1, bike_csa_type, so reordering slots must keep each cast on the right parameter.
        super(
                null,
                root,
                ConstraintLayout.class.cast(bindings[0]),
                AppCompatImageView.class.cast(bindings[3]),
                AppCompatImageView.class.cast(bindings[1]),
                TextView.class.cast(bindings[2])
        );
        // container is not declared here, so it is only usable after super() has stored it.
        container.setTag(null);
        s(root);
        k();
    }

    private static Object[] bindings(View root) {
        // The count 4 covers slot 0, the root, and the three mapped slots.
        return p6.k.m(root, 4, null, viewIdMap);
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
