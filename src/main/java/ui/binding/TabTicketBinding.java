/*
 * Wraps a tab view that holds a title and a ticket count but binds no data. The root
 * LinearLayout's tag is cleared, k() sets dirty bit 1 and calls p(), and c() only clears the mask
 * under the lock. The title and count views are found by id into slots 1 and 2 and are not kept in
 * fields.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.toyota.myroute.R;

public final class TabTicketBinding extends ViewBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.tab_title, 1);
        viewIdToIndex.put(R.id.ticket_count, 2);
    }

    public TabTicketBinding(final View view) {
        this(view, p6.k.m(view, 3, null, viewIdToIndex));
    }

    private TabTicketBinding(final View view, Object[] object) {
        super(null, view, 0);
        ((LinearLayout) object[0]).setTag(null);
        this.s(view);
        this.k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.p();
    }

    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean t(final Object object) {
        // Unlike t() in the other bindings shown, this returns true for any object, including
        // null, and stores nothing.
        return true;
    }
}
