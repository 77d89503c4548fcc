/*
 * Binds one text view inside a constraint layout and has no settable variables. Its only dirty
 * source is k(), which sets bit 2. c() passes a null text to qf_2.b for the label whenever bit 1
 * or bit 2 is set.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui7.qf_2;

public final class SingleTextBinding2 extends p6.k {
    public final TextView label;
    public long dirtyFlags;

    public SingleTextBinding2(final View view) {
        this(view, p6.k.m(view, 2, null, null));
    }

    private SingleTextBinding2(final View view, Object[] object) {
        super(null, view, 0);
        final TextView label = (TextView) object[1];
        this.label = label;
        // Starting at -1 marks every bit dirty until k() replaces the mask with 2 at the end of
        // the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) object[0]).setTag(null);
        this.label.setTag(null);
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
        if ((dirtyFlags & 0x3L) != 0x0L) {
            qf_2.b(this.label, null);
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
