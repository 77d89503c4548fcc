/*
 * Binds a material card holding a rounded image, with the card in slot 0 and the image in slot 1,
 * the only id in VIEW_IDS. No values are bound: k() sets bit 1, c() clears the flags, n() rejects
 * every change and t() returns true for any value.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import jp.co.toyota.myroute.R;

public final class RoundImageCardBinding extends AbstractCardBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    public RoundImageCardBinding(View view) {
        this(view, p6.k.m(view, 2, null, VIEW_IDS));
    }

    private RoundImageCardBinding(View view, Object[] views) {
        super(view, (AppCompatImageView) views[1], (MaterialCardView) views[0], null);
        cardView.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int id, int index, Object value) {
        return false;
    }

    @Override
    public final boolean t(Object value) {
        return true;
    }

    static {
        // Slot 0, the card, needs no entry; only the image is tied to an id.
        VIEW_IDS.put(R.id.round_vertical_image, 1);
    }
}
