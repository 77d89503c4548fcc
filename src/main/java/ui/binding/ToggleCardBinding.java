/*
 * Binds a card whose button and actionButton take turns being visible, and whose enabled state
 * follows a favorite flag. setFavoriteState and setSelectedState store their Boolean and set bit
 * 0x1 or 0x2, and k() sets 0x4 for a full pass. c() snapshots and clears the bits, gives the
 * button, icon, layout and label the enabled value taken from the favorite value, and switches
 * visibility between the button and actionButton by the selected value. There are no observed
 * fields, so n() always returns false.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

public final class ToggleCardBinding extends FavoriteToggleBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // variables
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MaterialButton actionButton;

    static {
        // buttonContainer is the only id listed; its slot 6 is the FrameLayout passed to the
        // superclass.
        sViewsWithIds.put(R.id.buttonContainer, 6);
    }

    public ToggleCardBinding(View root) {
        // 7 covers the slot indexes 0 to 6.
        this(null, root, p6.k.m(root, 7, null, sViewsWithIds));
    }

    private ToggleCardBinding(p6.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((MaterialButton) bindings[3]), ((FrameLayout) bindings[6]), ((AppCompatImageView) bindings[2]), ((ConstraintLayout) bindings[1]), ((TextView) bindings[5]));
        this.button.setTag(null);
        this.icon.setTag(null);
        this.layout.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // actionButton is slot 4, and unlike the other views it is held by this class rather than
        // by the superclass.
        this.actionButton = (MaterialButton) bindings[4];
        this.actionButton.setTag(null);
        this.label.setTag(null);
        s(root);
        k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final Boolean valueState = this.favoriteState;
        final Boolean isSelectedState = this.selectedState;
        int buttonVisibility = 0;
        boolean booleanValueStateInlineBind1;
        // 0x5 means the favorite value was set or a full rebind is pending.
        if ((dirtyFlags & 0x5L) != 0L) {
            booleanValueStateInlineBind1 = p6.k.q(valueState);
        } else {
            booleanValueStateInlineBind1 = false;
        }
        // 0x6 covers the selected value and the full rebind. Example: setSelectedState(TRUE) gives
        // 0x2, so the button becomes GONE and actionButton VISIBLE; with FALSE the button stays at
        // 0, View.VISIBLE, and actionButton becomes GONE.
        long selectedDirty = dirtyFlags & 0x6L;
        int actionButtonVisibility;
        if (selectedDirty != 0L) {
            final boolean isSelectedStateInlineBind1 = p6.k.q(isSelectedState);
            if (selectedDirty != 0L) {
                dirtyFlags |= isSelectedStateInlineBind1 ? 0x50L : 0x28L;
            }
            // the action button is shown only while selected, the button only while not
            actionButtonVisibility = isSelectedStateInlineBind1 ? View.VISIBLE : View.GONE;
            if (isSelectedStateInlineBind1) {
                buttonVisibility = View.GONE;
            }
        } else {
            actionButtonVisibility = 0;
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.button.setVisibility(buttonVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // The button, icon, layout and label always receive one shared enabled value.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.button.setEnabled(booleanValueStateInlineBind1);
            this.icon.setEnabled(booleanValueStateInlineBind1);
            this.layout.setEnabled(booleanValueStateInlineBind1);
            this.label.setEnabled(booleanValueStateInlineBind1);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // Returns true whenever any bit is pending; there are no child bindings to ask.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // 0x4 alone satisfies both masks in c(), so one pass applies everything.
            mDirtyFlags = 0x4L;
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
    public final void setFavoriteState(@Nullable Boolean FavoriteState) {
        this.favoriteState = FavoriteState;
        synchronized (this) {
            // OR keeps bits that are already pending, such as a full rebind.
            mDirtyFlags |= 0x1L;
        }
        a(28);
        p();
    }

    @Override
    public final void setSelectedState(@Nullable Boolean IsSelectedState) {
        this.selectedState = IsSelectedState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        a(40);
        p();
    }
}
