/*
 * Binds a title and a subtitle text view over a layout whose content_input_group ConstraintLayout
 * goes to the base class. setTitle and setSubtitle store the value, set one dirty bit and call
 * p(). c() then clears the flags under the lock and writes each text view whose mask matches.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.toyota.myroute.R;

import app.ui7.qf_2;

public final class InputGroupBinding extends TitledLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits are 0x1 for the subtitle, 0x2 for the title and 0x4, set by k(), for a full rebind. The
     * starting value of -1 marks everything.
     */
    public long mDirtyFlags = -1L;

    public final TextView mboundView1;

    public final TextView mboundView2;

    public InputGroupBinding(View view) {
        // Slots 0 to 2 are the root and the two text views, and slot 3 is content_input_group from
        // sViewsWithIds.
        this(view, p6.k.m(view, 4, null, sViewsWithIds));
    }

    private InputGroupBinding(View view, Object[] mappedBindings) {
        super(null, view, ((ConstraintLayout) mappedBindings[3]));
        ((LinearLayout) mappedBindings[0]).setTag(null);
        mboundView1 = (TextView) mappedBindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) mappedBindings[2];
        mboundView2.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence subtitleText = super.subtitleText;
        CharSequence titleText = super.titleText;
        // 5 is 0x1|0x4 and 6 is 0x2|0x4. After setSubtitle alone the flags are 0x1, so only
        // mboundView2 is rewritten, while k()'s 0x4 rewrites both.
        long subtitleChanged = (5L & dirtyFlags);
        if ((dirtyFlags & 6L) != 0) {
            qf_2.b(mboundView1, titleText);
        }
        if (subtitleChanged != 0) {
            qf_2.b(mboundView2, subtitleText);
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
            mDirtyFlags = 4L;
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
    public final void setTitle(CharSequence title) {
        super.titleText = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(13);
        p();
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        super.subtitleText = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(14);
        p();
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_input_group, 3);
    }

}
