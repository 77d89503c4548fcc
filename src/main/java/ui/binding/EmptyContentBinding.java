/*
 * Binds the item_ticket_empty layout, which has a single view and no variables. c() only clears
 * mDirtyFlags, so binding sets nothing on the view. t() reports true for any variable without
 * storing it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.toyota.myroute.R;

public final class EmptyContentBinding extends p6.k {

    public static final int FLAG_NONE = 0;

    public final View contentView;
    public long mDirtyFlags = -1L;

    public EmptyContentBinding(View root) {
        this(root, p6.k.m(root, 1, null, null));
    }

    private EmptyContentBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // Slot 0 is the root view itself; its tag is cleared, but no value is ever bound to it.
        this.contentView = (View) bindings[0];
        this.contentView.setTag(null);
        this.s(root);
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
            // Bit 1 only marks a pending first pass; c() clears it without reading it.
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

    /** The layout item_ticket_empty inflated through the app's binder mapper. */
    public static EmptyContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (EmptyContentBinding) p6.k.j(inflater, R.layout.item_ticket_empty, parent, attachToParent, null);
    }
}
