/*
 * Binds a leading icon, a label, an enabled state and a click listener to one AppCompatButton.
 * Each input has its own bit in mDirtyFlags: listener 1, icon 2, enabled 4 and label 8. Every mask
 * in c() also includes bit 16, which k() sets, so the first pass applies all four inputs. The
 * fields are public and no setter here marks their bits, so writing one reaches the button only
 * when a later c() runs with that bit or bit 16 set.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.ui7.qf_2;

import jp.co.toyota.myroute.R;

public final class ActionIconBinding extends p6.k {

    public static final int FLAG_NONE = 0;

    public Drawable icon;
    public View.OnClickListener clickListener;
    public CharSequence labelText;
    public Boolean enabled;

    public final AppCompatButton actionButton;
    public long mDirtyFlags;

    public ActionIconBinding(View rootView) {
        this(rootView, (AppCompatButton) p6.k.m(rootView, 1, null, null)[0]);
    }

    private ActionIconBinding(View rootView, AppCompatButton rightButton) {
        super(null, rootView, 0);
        this.actionButton = rightButton;
        // k() below overwrites this with 16 before the constructor returns.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.s(rootView);
        this.k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        Drawable iconDrawable = this.icon;
        Boolean enabledState = this.enabled;
        CharSequence labelText = this.labelText;

        // Mask 20 is the enabled bit 4 plus the first-pass bit 16.
        long enabledChanged = dirtyFlags & 20L;
        boolean isEnabled;
        float alpha;
        if (enabledChanged != 0L) {
            isEnabled = p6.k.q(enabledState);
            if (enabledChanged != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // A disabled button is drawn half transparent.
            alpha = isEnabled ? 1.0F : 0.5F;
        } else {
            // These defaults never reach the button, because the block that applies alpha and
            // isEnabled tests the same mask 20.
            alpha = 0.0F;
            isEnabled = false;
        }

        long labelChanged = 24L & dirtyFlags;

        if ((20L & dirtyFlags) != 0L) {
            // setAlpha runs only when p6.k.o is at least HONEYCOMB; the enabled state is set
            // either way.
            if (p6.k.o >= Build.VERSION_CODES.HONEYCOMB) {
                this.actionButton.setAlpha(alpha);
            }
            this.actionButton.setEnabled(isEnabled);
        }
        if ((18L & dirtyFlags) != 0L) {
            TextView button = this.actionButton;
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first. A null icon skips this step and clears the left slot.
            if (iconDrawable != null) {
                iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight());
            }
            // The top, right and bottom drawables already on the button are kept; only the left
            // one is replaced.
            Drawable[] compoundDrawables = button.getCompoundDrawables();
            button.setCompoundDrawables(iconDrawable, compoundDrawables[1], compoundDrawables[2],
                    compoundDrawables[3]);
        }

        if (labelChanged != 0L) {
            qf_2.b(this.actionButton, labelText);
        }
        // Mask 17 is the listener bit 1 plus bit 16.
        if ((dirtyFlags & 17L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns 16 and discards pending bits, so the next c() reapplies every input.
            this.mDirtyFlags = 16L;
        }
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        return false;
    }

    /** The layout layout_select_button_filter inflated through the app's binder mapper. */
    public static ActionIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ActionIconBinding) p6.k.j(inflater, R.layout.layout_select_button_filter, parent, attachToParent, null);
    }
}
