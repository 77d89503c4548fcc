/*
 * Binding for a layout whose root is a ConstraintLayout and which contains R.id.imageView. It
 * accepts an ImageItem variable, but c() only clears the pending bits, so no view is changed from
 * that variable.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.ImageItem;

import jp.co.toyota.myroute.R;

public final class ImageItemBinding2 extends ViewDataBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the image view's id to slot 1 of the bindings array, which the constructor reads;
        // slot 0 is the root layout.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    public ImageItemBinding2(View root) {
        this(root, p6.k.m(root, 2, null, sViewsWithIds));
    }

    private ImageItemBinding2(View root, Object[] bindings) {
        super(null, root, 0);
        final AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        s(root);
        k();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean t(Object variable) {
        // Any argument that is not an ImageItem throws ClassCastException here; a null argument
        // passes.
        final ImageItem val = (ImageItem) variable;
        return true;
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n(int localFieldId, int inReg, Object object) {
        return false;
    }

}
