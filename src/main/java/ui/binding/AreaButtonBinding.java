/*
 * Binds a click listener and a piece of text to a single AppCompatButton. Each setter stores its
 * value, sets a bit in dirtyFlags and then calls a(...) and p(). c() later takes and clears those
 * bits and applies only what they mark, and the bit set by k() forces both parts. Null or empty
 * text hides the button and swaps in the default area name string, while any other text shows the
 * button with that text.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import jp.co.toyota.myroute.R;

import app.ui7.qf_2;

public final class AreaButtonBinding extends p6.k {

    public final AppCompatButton button;
    /**
     * Pending-change bits are 0x1 for the listener, 0x2 for the text and 0x4 for the full rebind
     * set by k(); zero means nothing is left to apply.
     */
    public long dirtyFlags;
    public View.OnClickListener clickListener;
    public CharSequence text;

    public AreaButtonBinding(View root) {
        super(null, root, 0);
        final Object[] bindings = p6.k.m(root, 1, null, null);
        this.button = (AppCompatButton) bindings[0];
        // Starts with every bit set until the k() call below replaces it with 0x4.
        dirtyFlags = -1L;
        this.button.setTag(null);
        s(root);
        k();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int inReg, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        return false;
    }

    @Override
    public final void c() {
        long dirty;
        // Copies and clears the bits under the lock, so a setter running during c() marks its bit
        // for a later pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        final View.OnClickListener clickListenerButtonAndroidViewViewOnClickListener = clickListener;
        final CharSequence textAreaNameDefaultButtonAndroidStringBenefitAreaNameDefaultText = text;
        boolean textAreaNameDefault = false;
        int buttonAndroidVisibilityTextAreaNameDefaultVISIBLEGONE = 0;
        // Bit 0x2 or 0x4 triggers the text step; for example, text "" gives length 0, so the
        // button becomes GONE and shows the default string resource.
        if ((dirty & 0x6L) != 0) {
            final int textLength = textAreaNameDefaultButtonAndroidStringBenefitAreaNameDefaultText != null
                ? textAreaNameDefaultButtonAndroidStringBenefitAreaNameDefaultText.length()
                : 0;
            textAreaNameDefault = textLength == 0;
            dirty |= textAreaNameDefault ? 0x50L : 0x28L;
            // empty text hides the button
            buttonAndroidVisibilityTextAreaNameDefaultVISIBLEGONE = textAreaNameDefault ? View.GONE : View.VISIBLE;
        }
        CharSequence textAreaNameDefaultButtonAndroidStringBenefitAreaNameDefaultText2 = null;
        if ((dirty & 0x6L) != 0) {
            textAreaNameDefaultButtonAndroidStringBenefitAreaNameDefaultText2 = textAreaNameDefault
                ? button.getResources().getString(R.string.benefit_area_name_default)
                : textAreaNameDefaultButtonAndroidStringBenefitAreaNameDefaultText;
        }
        if ((dirty & 0x6L) != 0) {
            this.button.setVisibility(buttonAndroidVisibilityTextAreaNameDefaultVISIBLEGONE);
            qf_2.b(this.button, textAreaNameDefaultButtonAndroidStringBenefitAreaNameDefaultText2);
        }
        // Bit 0x1 or 0x4 reapplies the stored listener, which may be null.
        if ((dirty & 0x5L) != 0) {
            this.button.setOnClickListener(clickListenerButtonAndroidViewViewOnClickListener);
        }
    }

    public final void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(2);
        p();
    }

    public final void setText(CharSequence Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        a(56);
        p();
    }
}
