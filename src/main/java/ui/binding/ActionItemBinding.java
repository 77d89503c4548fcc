/*
 * Binds an image button with a title and a subtitle text view, pushing stored strings and a click
 * listener onto the views. Each setter stores a value in a base-class field, sets one bit in
 * mDirtyFlags and calls p(). c() takes and clears the bits under the lock and writes only the
 * views whose bits are set. k() sets bit 0x8, which every mask in c() includes, so it forces a
 * full rebind.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import jp.co.toyota.myroute.R;

import app.ui7.qf_2;

public final class ActionItemBinding extends ImageButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit is set before the first k(). Bits are 0x1 for subtitleText, 0x2
     * for the listener, 0x4 for titleText and 0x8 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final TextView mboundView2;

    public final TextView mboundView3;

    public ActionItemBinding(View view) {
        // The constructor reads slots 0 to 4 of the returned array, and sViewsWithIds places the
        // btn_dummy view in slot 4.
        this(view, p6.k.m(view, 5, null, sViewsWithIds));
    }

    private ActionItemBinding(View view, Object[] mappedBindings) {
        super(null, view, (AppCompatImageButton) mappedBindings[1]);
        AppCompatImageButton btnDummy = (AppCompatImageButton) mappedBindings[4];
        super.button.setTag(null);
        ((LinearLayout) mappedBindings[0]).setTag(null);
        mboundView2 = (TextView) mappedBindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) mappedBindings[3];
        mboundView3.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        // The flags are copied and cleared in one locked step, so a setter that runs while the
        // views are written sets its bit again for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleText = super.subtitleText;
        View.OnClickListener clickListener = super.clickListener;
        String titleText = super.titleText;
        // 9 is 0x1|0x8 and 0xc is 0x4|0x8. For example, after only setClickListener the flags are
        // 0x2, so only the listener branch (0xa = 0x2|0x8) runs.
        long subtitleChanged = 9L & dirtyFlags;
        long titleChanged = dirtyFlags & 0xcL;
        if ((0xaL & dirtyFlags) != 0) {
            super.button.setOnClickListener(clickListener);
        }
        if (titleChanged != 0) {
            qf_2.b(mboundView2, titleText);
        }
        if (subtitleChanged != 0) {
            qf_2.b(mboundView3, subtitleText);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
            }
            else
                return false;
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        return false;
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        super.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(1);
        p();
    }

    @Override
    public final void setTitle(String title) {
        super.subtitleText = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(55);
        p();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        super.titleText = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        a(60);
        p();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_dummy, 4);
    }

}
