/*
 * Wraps a FrameLayout root around one included round-border image layout and relays the binding
 * cycle to it. Its own flags hold only a full-rebind bit (0x2) and a change bit (0x1) raised by
 * the include. c(), i(), k() and r() each forward to the included binding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import jp.co.toyota.myroute.R;

public final class RoundBorderImageBinding extends CustomViewBinding {

    public static final pr.b_2 sIncludes;

    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    public RoundBorderImageBinding(View view) {
        // No sViewsWithIds is passed; slot 0 is the FrameLayout root and slot 1 is the included
        // binding.
        this(view, p6.k.m(view, 2, sIncludes, null));
    }

    private RoundBorderImageBinding(View view, Object[] mappedBindings) {
        super(null, view, (CardItemBindingBase) mappedBindings[1]);
        mboundView0 = (FrameLayout) mappedBindings[0];
        mboundView0.setTag(null);
        p6.k mboundView1 = super.customView;
        if (mboundView1 != null)
            mboundView1.j = this;
        s(view);
        k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The include is rebound every time this binding runs, whichever bit caused the pass.
        super.customView.d();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true.
        if (super.customView.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        super.customView.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only localFieldId 0, the included binding, is handled; any other id returns false.
        switch (localFieldId) {
        case 0:
            return boolean_localFieldId0_onFieldChange((CardItemBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean boolean_localFieldId0_onFieldChange(CardItemBindingBase object, int fieldId) {
        switch (fieldId) {
        // fieldId 0 on the include marks bit 0x1 and returns true; any other fieldId is ignored.
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        super.customView.r(lifecycleOwner);
    }

    @Override
    public final boolean t(Object variable) {
        return true;
    }
    static {
        sIncludes = new pr.b_2(2, 20);
        sIncludes.b0(0, new String[]{"layout_horizontal_round_border_image_view"}, new int[]{1},
                new int[]{R.layout.layout_horizontal_round_border_image_view});
    }

}
