/*
 * Binds a row of an image button, a material button, a text button and a label, plus an included
 * progress layout, and refreshes them from a bitmask of pending work. k() seeds dirtyFlags with
 * 512. c() takes and clears the mask under the object's lock, then updates only the views whose
 * masks meet that snapshot. Every mask c() tests contains 512, so the first pass after k() updates
 * every view. The include's d(), i(), k() and r() are called from the methods of the same name
 * here.
 */
package ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.progress.ProgressIndicatorBinding;

import jp.co.toyota.myroute.R;

import app.ui7.qf_2;

import androidx.appcompat.content.res.AppCompatResources;

public final class CollectionButtonBinding extends ButtonRowBinding {
    public static final pr.b_2 INCLUDES;
    public final ProgressIndicatorBinding progressInclude;
    /**
     * Starts at -1, with every bit set, and is replaced with 512 by the k() call at the end of the
     * constructor; in this class it is only read or written inside synchronized blocks.
     */
    public long dirtyFlags = -1L;

    public CollectionButtonBinding(View view) {
        this(view, p6.k.m(view, 6, INCLUDES, null));
    }

    /**
     * Fixed slot order: 0 root ConstraintLayout, 1 image button, 2 TextView, 3 Button, 4
     * MaterialButton, 5 the included progress binding.
     */
    private CollectionButtonBinding(View view, Object[] views) {
        super(null, view, (AppCompatImageButton) views[1],
                (MaterialButton) views[4], (Button) views[3], (TextView) views[2]);
        imageButton.setTag(null);
        materialButton.setTag(null);
        textButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        progressInclude = (ProgressIndicatorBinding) views[5];
        if (progressInclude != null) {
            progressInclude.j = this;
        }
        labelView.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        long flags;
        // Reading and zeroing in one locked block means a bit set by k() after this point stays in
        // dirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Example: right after k() the snapshot is 512, and 512 & 513 is non-zero, so the icon
        // drawable and tint color are worked out.
        long collectMask = flags & 513L;
        int progressBarVisibility = 0;
        Drawable drawable = null;
        int color;
        if (collectMask != 0L) {
            boolean cashCollected = p6.k.q(null);
            if (collectMask != 0L) {
                if ((cashCollected)) {
                    flags |= 163840L;
                } else {
                    flags |= 81920L;
                }
            }
            color = p6.k.f(materialButton,
                    cashCollected ? R.color.light_sub_pink : R.color.light_gray_500);
            Context context;
            int drawableRes;
            if ((cashCollected)) {
                context = materialButton.getContext();
                drawableRes = R.drawable.ic_common_collection_on;
            } else {
                context = materialButton.getContext();
                drawableRes = R.drawable.ic_common_collection_off;
            }
            drawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            // This zero and the null drawable never reach the button, because the setter block
            // below tests the same 513 mask.
            color = 0;
        }
        long changeMask = flags & 544L;
        int changeVisibility;
        if (changeMask != 0L) {
            boolean changeVisibilityValue = p6.k.q(null);
            if (changeMask != 0L) {
                if ((changeVisibilityValue)) {
                    flags |= 2048L;
                } else {
                    flags |= 1024L;
                }
            }
            if ((changeVisibilityValue)) {
                changeVisibility = View.VISIBLE;
            } else {
                changeVisibility = View.GONE;
            }
        } else {
            changeVisibility = 0;
        }
        long progressMask = flags & 576L;
        if (progressMask != 0L) {
            boolean progressBarVisibilityValue = p6.k.q(null);
            if (progressMask != 0L) {
                if ((progressBarVisibilityValue)) {
                    flags |= 8192L;
                } else {
                    flags |= 4096L;
                }
            }
            // Visibility defaults to View.VISIBLE and becomes View.GONE only when the value is false.
            if (!progressBarVisibilityValue) {
                progressBarVisibility = View.GONE;
            }
        }
        // From here each view setter runs when its mask meets the snapshot. Each mask is 512 plus
        // one low bit (1, 2, 4 and so on up to 256), so a pass with only that low bit set would
        // touch one view.
        long clickMask = flags & 768L;
        if ((flags & 640L) != 0L) {
            imageButton.setImageDrawable(null);
        }
        if (clickMask != 0L) {
            imageButton.setOnClickListener(null);
        }
        if ((flags & 513L) != 0L) {
            materialButton.setIcon(drawable);
            materialButton.setIconTint(ColorStateList.valueOf(color));
        }
        if ((flags & 528L) != 0L) {
            materialButton.setOnClickListener(null);
        }
        if ((flags & 576L) != 0L) {
            textButton.setVisibility(progressBarVisibility);
        }
        if ((flags & 516L) != 0L) {
            textButton.setOnClickListener(null);
        }
        if ((flags & 514L) != 0L) {
            progressInclude.setShowing(null);
        }
        if ((flags & 544L) != 0L) {
            labelView.setVisibility(changeVisibility);
        }
        if ((flags & 520L) != 0L) {
            qf_2.b(labelView, null);
        }
        // Called on every pass, even when no bit of this binding is set.
        progressInclude.d();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // True when this binding has bits pending; otherwise the answer is the include's i().
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (progressInclude.i()) return true;
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns rather than ORs, so any partial bits are folded into the full 512 pass; the
            // include's k() runs before p().
            dirtyFlags = 512L;
        }
        progressInclude.k();
        p();
    }

    @Override
    public final boolean n(int id, int index, Object value) {
        return false;
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        progressInclude.r(lifecycleOwner);
    }

    @Override
    public final boolean t(Object value) {
        return false;
    }

    static {
        // 6 matches the six slots the constructor reads, and slot 5 is paired with
        // layout_progress_bar, the slot cast to ProgressIndicatorBinding.
        INCLUDES = new pr.b_2(6, 20);
        String[] includedVerticalWeight = new String[]{"layout_progress_bar"};
        INCLUDES.b0(0, includedVerticalWeight, new int[]{5},
                new int[]{R.layout.layout_progress_bar});
    }
}
