/*
 * Binds a layout whose view at slot 0 is a LinearLayout. It has no variables, so c() only clears
 * mDirtyFlags and t() accepts any variable by returning true.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearContentBinding extends p6.k {

    public static final int FLAG_NONE = 0;

    public long mDirtyFlags = -1L;

    public LinearContentBinding(View rootView) {
        this(rootView, p6.k.m(rootView, 1, null, null));
    }

    private LinearContentBinding(View rootView, Object[] bindings) {
        super(null, rootView, 0);
        // The LinearLayout is not kept in a field; only its tag is cleared.
        LinearLayout layout = (LinearLayout) bindings[0];
        layout.setTag(null);
        this.s(rootView);
        this.k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 1 just marks the pending first pass.
            this.mDirtyFlags = 1L;
        }
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        return true;
    }
}
