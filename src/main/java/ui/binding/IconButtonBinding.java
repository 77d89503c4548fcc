/*
 * Keeps the five header values in public fields and mirrors them onto the three views. Each setter
 * stores its value, sets bit 1 of mDirtyFlags under the lock and calls p(). c() clears the flags
 * and writes all five values whichever changed, and i() reports whether the flags are non-zero.
 * The constructor calls k() last, after s(view), so the flags stand at 1 once it returns.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding of layout_header_account_common: slot 1 the icon button, 2 the title, 3 the loading
 * indicator. A full rebind writes every value; a setter marks its value for the next pass.
 */
public final class IconButtonBinding extends AccountHeaderBinding {
    public final ImageButton iconButton;
    public final TextView titleText;
    public final ProgressBar loadingIndicator;
    public Drawable icon;
    public Boolean showIcon;
    public String title;
    public View.OnClickListener onIconClick;
    public Boolean loading;
    /**
     * -1 sets every bit, so i() is true before k() runs. After that only the values 0 and 1 occur.
     */
    public long mDirtyFlags = -1L;

    public IconButtonBinding(View view) {
        this(view, p6.k.m(view, 4, null, null));
    }

    private IconButtonBinding(View view, Object[] bindings) {
        super(null, view, 0);
        iconButton = (ImageButton) bindings[1];
        titleText = (TextView) bindings[2];
        loadingIndicator = (ProgressBar) bindings[3];
        s(view);
        k();
    }

    @Override
    public final void c() {
        // Clearing before the fields are read means a setter that runs during the writes marks the
        // flags again instead of being lost.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        iconButton.setImageDrawable(icon);
        iconButton.setVisibility(p6.k.q(showIcon) ? View.VISIBLE : View.GONE);
        iconButton.setOnClickListener(onIconClick);
        titleText.setText(title);
        loadingIndicator.setVisibility(p6.k.q(loading) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        p();
    }

    private void changed() {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        p();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        changed();
    }

    @Override
    public final void setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
        changed();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        changed();
    }

    @Override
    public final void setOnIconClick(View.OnClickListener onIconClick) {
        this.onIconClick = onIconClick;
        changed();
    }

    @Override
    public final void setLoading(Boolean loading) {
        this.loading = loading;
        changed();
    }

    @Override
    public final void setActive(Boolean active) {
        // Routes into setLoading, so active and loading share one field and either one shows the
        // indicator.
        setLoading(active);
    }
}
