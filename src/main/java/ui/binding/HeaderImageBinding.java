/*
 * Binds a header image and a title text inside a constraint layout, with one dirty bit per
 * variable: setIcon sets bit 1, setTitle sets bit 2 and k() sets bit 4. c() reads and clears the
 * mask under the lock. It writes the image when bit 1 or bit 4 is set and the text when bit 2 or
 * bit 4 is set. So the pass after k() writes both views, and a single setter touches only its own
 * view.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.toyota.myroute.R;

import app.ui7.qf_2;

public final class HeaderImageBinding extends IconTextBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final AppCompatImageView headerImage;

    static {
        // Slot 3 is the headerImageGroup view, found by id. Slots 1 and 2 become the image and
        // text views in the constructor.
        viewIdToIndex.put(R.id.headerImageGroup, 3);
    }

    public HeaderImageBinding(final View view) {
        this(view, p6.k.m(view, 4, null, viewIdToIndex));
    }

    private HeaderImageBinding(final View view, Object[] object) {
        super(null, view, (TextView) object[2]);
        ((ConstraintLayout) object[0]).setTag(null);
        this.headerImage = (AppCompatImageView) object[1];
        this.headerImage.setTag(null);
        this.textView.setTag(null);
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
        final Drawable image = this.image;
        final String text = this.text;
        final long textDirty = dirtyFlags & 0x6L;
        // For example, after only setIcon the mask is 1: 1 & 5 is non-zero and 1 & 6 is zero, so
        // only the image is written.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.headerImage.setImageDrawable(image);
        }
        if (textDirty != 0x0L) {
            qf_2.b(this.textView, text);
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
            this.dirtyFlags = 4L;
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

    @Override
    public final void setIcon(final Drawable image) {
        this.image = image;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.a(18);
        this.p();
    }

    @Override
    public final void setTitle(final String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.a(19);
        this.p();
    }
}
