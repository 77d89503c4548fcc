/*
 * Binds an image button, a title view and a count view, plus an included progress bar layout whose
 * binding is driven together with this one. k(), i(), r() and c() each forward to the include
 * after handling this binding. The include is therefore reset, checked for pending work, given the
 * lifecycle owner and rebound in step with the parent.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import jp.co.toyota.myroute.R;

import app.progress.ProgressIndicatorBinding;
import app.ui7.qf_2;

/**
 * Image button with an included progress bar layout.
 */
public final class ProgressButtonBinding extends BaseProgressButtonBinding {
    public static final pr.b_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final ProgressIndicatorBinding progressBinding;
    public final TextView titleView;
    public final TextView countView;

    public ProgressButtonBinding(View view) {
        // Slot 4 is the layout_progress_bar include that sIncludes registers, and slot 5 is
        // btn_dummy from sViewsWithIds.
        this(view, p6.k.m(view, 6, sIncludes, sViewsWithIds));
    }

    private ProgressButtonBinding(View view, Object[] mappedBindings) {
        super(null, view, (AppCompatImageButton)mappedBindings[1], (FrameLayout)mappedBindings[0]);
        AppCompatImageButton btnDummy = (AppCompatImageButton)mappedBindings[5];
        ((AppCompatImageButton)this.button).setTag(null);
        this.progressBinding = (ProgressIndicatorBinding)mappedBindings[4];
        if (this.progressBinding != null) {
            this.progressBinding.j = this;
        }

        this.titleView = (TextView)mappedBindings[2];
        this.titleView.setTag(null);
        this.countView = (TextView)mappedBindings[3];
        this.countView.setTag(null);
        ((FrameLayout)this.frameContainer).setTag(null);
        this.s(view);
        this.k();
    }

    @Override
    public final void c() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // k() sets 32, and every mask in this method (48, 36, 33, 40, 34) includes 32, so a full
        // rebind runs every branch.
        long countChanged = dirtyFlags & 48L;
        int countVisibility = 0;
        if (countChanged != 0L) {
            boolean hidden = p6.k.q(null);
            if (countChanged != 0L) {
                if (hidden) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            // countVisibility stays 0, which is View.VISIBLE, unless q reports true, in which case
            // the count view is set to GONE.
            if (hidden) {
                countVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 36L) != 0L) {
            ((AppCompatImageButton)this.button).setOnClickListener(null);
        }

        if ((dirtyFlags & 33L) != 0L) {
            this.progressBinding.setShowing(null);
        }

        if ((dirtyFlags & 40L) != 0L) {
            qf_2.b(this.titleView, null);
        }

        if ((dirtyFlags & 48L) != 0L) {
            this.countView.setVisibility(countVisibility);
        }

        if ((dirtyFlags & 34L) != 0L) {
            qf_2.b(this.countView, null);
        }

        // The include is rebound on every pass, even when none of this binding's own bits were
        // set.
        this.progressBinding.d();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include alone is enough to report true.
        if (this.progressBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        // Resetting the include here means a full rebind of the parent also fully rebinds the
        // progress bar.
        this.progressBinding.k();
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.progressBinding.r(lifecycleOwner);
    }

    @Override
    public final boolean t(Object variable) {
        return false;
    }

    static {
        sIncludes = new pr.b_2(6, 20);
        // The include sits under the root at index 0, takes slot 4 and uses the
        // layout_progress_bar layout.
        sIncludes.b0(0, new String[]{"layout_progress_bar"}, new int[]{4}, new int[]{R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_dummy, 5);
    }
}
