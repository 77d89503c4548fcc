/*
 * Binds an expand/collapse toggle button and a secondary button. The expanded flag picks the
 * toggle's up or down icon and its close or open title, and two click listeners go to the two
 * buttons. Dirty bits are 1 for expanded, 2 for the primary listener, 4 for the secondary listener
 * and 8 from k(). c() reads and clears the mask under the lock and writes each part only when its
 * bit or bit 8 is set.
 */
package ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

import app.ui7.qf_2;

import androidx.appcompat.content.res.AppCompatResources;

public final class ToggleButtonBinding extends p6.k {
    public static final int NONE;
    public Boolean expanded;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    public final MaterialButton toggleButton;
    public final Button secondaryButton;
    public long dirtyFlags;

    static {
        NONE = 0;
    }

    public ToggleButtonBinding(final View view) {
        this(view, p6.k.m(view, 3, null, null));
    }

    private ToggleButtonBinding(final View view, Object[] object) {
        super(null, view, 0);
        final MaterialButton toggleButton = (MaterialButton) object[2];
        final Button secondaryButton = (Button) object[1];
        this.toggleButton = toggleButton;
        this.secondaryButton = secondaryButton;
        this.dirtyFlags = -1L;
        ((ConstraintLayout) object[0]).setTag(null);
        this.toggleButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.s(view);
        this.k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean expanded = this.expanded;
        final View.OnClickListener primaryClickListener = this.primaryClickListener;
        final View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        final long expandedDirty = dirtyFlags & 0x9L;
        Drawable drawable;
        String string;
        if (expandedDirty != 0x0L) {
            // For example, expanded true gives the up icon and the close title, and false gives
            // the down icon and the open title.
            final boolean isExpanded = p6.k.q(expanded);
            if (expandedDirty != 0x0L) {
                // Bits 16 to 128 record the branch taken in the local mask only. The writes below
                // test bits 1 to 8, so these extra bits change nothing.
                dirtyFlags |= isExpanded ? 0xA0L : 0x50L;
            }
            drawable = AppCompatResources.getDrawable(this.toggleButton.getContext(), isExpanded ? R.drawable.ic_common_up : R.drawable.ic_common_down);
            Resources resources;
            int titleRes;
            if (isExpanded) {
                resources = this.toggleButton.getResources();
                titleRes = R.string.spot_detail_close_button_title;
            } else {
                resources = this.toggleButton.getResources();
                titleRes = R.string.spot_detail_open_button_title;
            }
            string = resources.getString(titleRes);
        } else {
            drawable = null;
            string = null;
        }
        // For example, after setExpanded alone the mask is 1, or 0xA1 or 0x51 after the branch
        // bits. ANDed with 0xA and 0xC these give zero, so neither listener is reassigned, while
        // the toggle's text and icon are.
        final long primaryDirty = dirtyFlags & 0xAL;
        final long secondaryDirty = dirtyFlags & 0xCL;
        if ((dirtyFlags & 0x9L) != 0x0L) {
            // Text and icon come from the same isExpanded value in the same pass, so they always
            // match.
            qf_2.b(this.toggleButton, string);
            this.toggleButton.setIcon(drawable);
        }
        if (primaryDirty != 0x0L) {
            this.toggleButton.setOnClickListener(primaryClickListener);
        }
        if (secondaryDirty != 0x0L) {
            this.secondaryButton.setOnClickListener(secondaryClickListener);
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
            this.dirtyFlags = 8L;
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

    /**
     * Only expanded has a setter. The two listeners are public fields, and assigning them sets no
     * dirty bit, so they reach the buttons only on a pass where bit 8 is set.
     */
    public final void setExpanded(final Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.a(20);
        this.p();
    }
}
