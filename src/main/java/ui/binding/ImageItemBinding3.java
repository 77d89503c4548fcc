/*
 * Binds a single image view, the root of item_section_banner, exposed under two field names.
 * Nothing is bound to it: k() sets bit 1, c() clears the flags under the lock, i() reports whether
 * they are non-zero, n() rejects every change and t() returns true for any value.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageItemBinding3 extends p6.k {
    public static final int STABLE;
    public final AppCompatImageView image;
    /** The same image under the name that the section's banner row reads. */
    public final AppCompatImageView bannerImage;
    public long dirtyFlags;

    static {
        STABLE = 0;
    }

    public static ImageItemBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        return new ImageItemBinding3(inflater.inflate(jp.co.toyota.myroute.R.layout.item_section_banner, parent, attach));
    }

    public ImageItemBinding3(View view) {
        this(view, p6.k.m(view, 1, null, null));
    }

    private ImageItemBinding3(View view, Object[] views) {
        super(null, view, 0);
        image = (AppCompatImageView) views[0];
        bannerImage = image;
        // dirtyFlags has no field initializer, so it is 0 until this line sets -1; the k() call
        // below then replaces that with 1.
        dirtyFlags = -1L;
        image.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int id, int index, Object value) {
        return false;
    }

    @Override
    public final boolean t(Object value) {
        return true;
    }
}
