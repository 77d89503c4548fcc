/*
 * Binds a clickable icon button: a container with a click listener, an icon image with background
 * and image tints, and a title. Each variable has its own dirty bit (image tint 1, click listener
 * 2, icon 4, background tint 8, title 16), and k() sets 32. c() writes a view only when its own
 * bit or bit 32 is set. The click listener is a public field with no setter here, so assigning it
 * sets no bit. inflate builds the binding from layout_common_icon_button.
 */
package ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui8.ImageViewUtils;

import app.ui7.qf_2;

public final class SpotActionBinding extends p6.k {
    public static final int NONE;
    public Drawable icon;
    public View.OnClickListener clickListener;
    public int imageTint;
    public int backgroundTint;
    public CharSequence title;
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    public SpotActionBinding(final View view) {
        // There are three slots, in order: the root container, the icon view and the title view.
        // No include or id table is passed.
        this(view, p6.k.m(view, 3, null, null));
    }

    private SpotActionBinding(final View view, Object[] object) {
        super(null, view, 0);
        (this.container = (LinearLayout) object[0]).setTag(null);
        (this.iconView = (ImageView) object[1]).setTag(null);
        (this.titleView = (TextView) object[2]).setTag(null);
        this.s(view);
        this.k();
    }

    @Override
    public final void c() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final int imageTint = this.imageTint;
        final View.OnClickListener clickListener = this.clickListener;
        final Drawable icon = this.icon;
        final int backgroundTint = this.backgroundTint;
        final CharSequence title = this.title;
        // Each mask combines a variable's bit with 32. For example, 0x21 is image tint (1) plus
        // the k() bit (32). So after only setTitle the mask is 16, and only the title is written.
        final long imageTintDirty = dirtyFlags & 0x21L;
        final long iconDirty = dirtyFlags & 0x24L;
        final long backgroundTintDirty = dirtyFlags & 0x28L;
        final long titleDirty = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x22L) != 0x0L) {
            this.container.setOnClickListener(clickListener);
        }
        // setBackgroundTintList exists only from Lollipop on, so the tint is applied only when
        // p6.k.o is at least that level. Below it, the tint is never applied.
        if (backgroundTintDirty != 0x0L && p6.k.o >= Build.VERSION_CODES.LOLLIPOP) {
            // ColorStateList.valueOf gives one color for every state. Until setBackgroundTint is
            // called the field is 0, so the pass after k() applies a fully transparent tint.
            this.iconView.setBackgroundTintList(ColorStateList.valueOf(backgroundTint));
        }
        if (iconDirty != 0x0L) {
            this.iconView.setImageDrawable(icon);
        }
        if (imageTintDirty != 0x0L) {
            // This runs after setImageDrawable, but only when bit 1 or bit 32 is set. A new icon
            // alone does not re-run it.
            ImageViewUtils.applyColorFilter(this.iconView, imageTint);
        }
        if (titleDirty != 0x0L) {
            qf_2.b(this.titleView, title);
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
            this.dirtyFlags = 32L;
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

    public final void setBackgroundTint(final int backgroundTint) {
        this.backgroundTint = backgroundTint;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        // Every setter here follows the same order: assign the field, set its bit under the lock,
        // then call a with a fixed id and then p().
        this.a(9);
        this.p();
    }

    public final void setIcon(final Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.a(24);
        this.p();
    }

    public final void setImageTint(final int imageTint) {
        this.imageTint = imageTint;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.a(25);
        this.p();
    }

    public final void setTitle(final CharSequence title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.a(56);
        this.p();
    }

    /** The layout layout_common_icon_button inflated through the app's binder mapper. */
    public static SpotActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SpotActionBinding) p6.k.j(inflater, jp.co.toyota.myroute.R.layout.layout_common_icon_button, parent, attachToParent, null);
    }
}
