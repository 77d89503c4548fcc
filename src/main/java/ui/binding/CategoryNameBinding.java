/*
 * Binds a spot category's name into one text view inside a constraint layout and tracks pending
 * work in a dirtyFlags bit mask. The constructor gets two views from p6.k.m, clears their tags,
 * then calls k(), which sets bit 2 before calling p(). c() reads and clears the mask under the
 * lock, then passes the name to qf_2.b when bit 1 or bit 2 is set.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.spot.SpotCategoryInfo;

import app.ui7.qf_2;

public final class CategoryNameBinding extends p6.k {
    public static final int NONE;
    public SpotCategoryInfo category;
    public final TextView categoryView;
    public long dirtyFlags;

    static {
        NONE = 0;
    }

    public CategoryNameBinding(final View view) {
        this(view, p6.k.m(view, 2, null, null));
    }

    private CategoryNameBinding(final View view, Object[] object) {
        super(null, view, 0);
        final TextView categoryView = (TextView) object[1];
        this.categoryView = categoryView;
        // Starting at -1 marks every bit dirty until k() replaces the mask with 2 at the end of
        // the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) object[0]).setTag(null);
        this.categoryView.setTag(null);
        this.s(view);
        this.k();
    }

    @Override
    public final void c() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SpotCategoryInfo category = this.category;
        final long categoryDirty = dirtyFlags & 0x3L;
        // A null category still reaches the write below, carrying a null name, whenever bit 1 or
        // bit 2 is set.
        final String categoryName = categoryDirty != 0x0L && category != null ? category.getCategoryName() : null;
        if (categoryDirty != 0x0L) {
            qf_2.b(this.categoryView, categoryName);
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
            this.dirtyFlags = 2L;
        }
        this.p();
    }

    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean t(final Object object) {
        return false;
    }
}
