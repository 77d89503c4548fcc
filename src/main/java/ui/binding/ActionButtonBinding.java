/*
 * Binds a label and a click listener to one AppCompatButton, keeping pending work as bits in
 * mDirtyFlags. setLabel sets bit 2, and k() sets bit 4 as the starting state. c() takes and clears
 * the flags under the lock, then pushes onto the button only what those bits cover. The label
 * reaches the button through qf_2.b. The listener is attached both in setViewModel and in c() when
 * bit 1 or 4 is set.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ui7.qf_2;

public final class ActionButtonBinding extends p6.k {

    public CharSequence labelText;

    public final AppCompatButton actionButton;
    public View.OnClickListener clickListener;
    public long mDirtyFlags;
    /** The root, as an including binding reads it. */
    public final View rootView;

    /** The button's tap as a section row hands it in (its action header's view model). */
    public View.OnClickListener getViewModel() {
        return clickListener;
    }

    /**
     * Stores the listener and attaches it to the button straight away without touching
     * mDirtyFlags, so it takes effect before any later c() runs.
     */
    public void setViewModel(View.OnClickListener listener) {
        clickListener = listener;
        actionButton.setOnClickListener(listener);
    }

    public ActionButtonBinding(View root) {
        // Only slot 0 of the array that p6.k.m returns is used, cast to the button.
        this(root, (AppCompatButton) p6.k.m(root, 1, null, null)[0]);
    }

    private ActionButtonBinding(View root, AppCompatButton button) {
        super(null, root, 0);
        this.actionButton = button;
        this.rootView = root;
        // The -1 lasts only until k() runs below, which leaves just bit 4 set.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.s(root);
        this.k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Reading and zeroing happen in one synchronized block, so a bit that setLabel ORs in from
        // another thread can't be lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.clickListener;
        CharSequence text = this.labelText;
        // Mask 6 is setLabel's bit 2 plus the first-pass bit 4.
        long changed = dirtyFlags & 6L;
        int visibility = 0;
        CharSequence label = null;
        if (changed != 0L) {
            int len = 0;
            if (text != null) {
                len = text.length();
            }
            // A null label counts as length 0, so null takes the same path as empty: labelText
            // null gives len 0, visibility 1 and label "".
            if (len == 0) {
                visibility = 1;
            }
            if (changed != 0L) {
                if (!(0 == visibility)) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // An empty label is shown as an empty string.
        if ((6L & dirtyFlags) != 0L) {
            if (!(0 == visibility)) {
                label = "";
            } else {
                label = text;
            }
        }

        if (changed != 0L) {
            qf_2.b(this.actionButton, label);
        }
        // Mask 5 is bit 1 plus the first-pass bit 4.
        if ((dirtyFlags & 5L) != 0L) {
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
            // Assigns rather than ORs, dropping pending bits; bit 4 is in both masks of c(), so
            // the next pass applies both the label and the listener.
            this.mDirtyFlags = 4L;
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

    public final void setLabel(CharSequence label) {
        this.labelText = label;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.a(56);
        this.p();
    }
}
