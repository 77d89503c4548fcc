/*
 * titleView carries the source name, subtitleView carries the body text, and badgeView carries the
 * title, or the address when the title is empty. The model arrives only through t(), which sets
 * bit 0x1. c() reads the model once per pass, hides titleView and subtitleView when their strings
 * are empty, and writes to all three views together. There are no observed fields, so n() returns
 * false, and i() only checks the pending bits.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import jp.co.toyota.myroute.R;

import zallato.fun.myroute.data.entity.common.VelraTiaContentInfo;

import app.ui7.qf_2;

/**
 * Binds an VelraTiaContentInfo onto three text views. Bit 0x1 marks a new velraTia and 0x2 a
 * full rebind from k(). c() recomputes every view when either bit is set.
 */
public final class VelraTiaContentBinding extends VelraTiaItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Each id pairs with the bindings index the constructor reads: divider at 6 is cast to
        // LinearLayout, and imageView at 5 is cast to AppCompatImageView.
        sViewsWithIds.put(R.id.layout_map_filter, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public VelraTiaContentBinding(View root) {
        // 7 covers the slot indexes 0 to 6.
        this(null, root, p6.k.m(root, 7, null, sViewsWithIds));
    }

    private VelraTiaContentBinding(p6.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[3]), ((TextView) bindings[2]), ((LinearLayout) bindings[6]), ((AppCompatImageView) bindings[5]), ((TextView) bindings[1]));
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.badgeView.setTag(null);
        s(root);
        // k() replaces the initial -1 with 0x2, so the first pass binds whatever velraTia holds;
        // if it is null, all three views are given null text.
        k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final VelraTiaContentInfo viewModel = this.velraTia;
        long viewModelDirty = dirtyFlags & 0x3L;
        String badgeText = null;
        boolean titleEmpty = false;
        String sourceName;
        int sourceNameVisibility;
        String bodyText;
        String title;
        int bodyTextVisibility;
        if (viewModelDirty != 0L) {
            if (viewModel != null) {
                sourceName = viewModel.getSourceName();
                title = viewModel.getTitle();
                bodyText = viewModel.getBodyText();
            } else {
                sourceName = null;
                title = null;
                bodyText = null;
            }
            // Null strings count as not empty, so a null source name or body text keeps its view
            // visible.
            final boolean sourceNameEmpty = sourceName != null ? sourceName.isEmpty() : false;
            if (viewModelDirty != 0L) {
                // The 0x40/0x80, 0x10/0x20 and 0x4/0x8 pairs record which branch each string took;
                // of these, only 0x20 is read again below.
                dirtyFlags |= sourceNameEmpty ? 0x80L : 0x40L;
            }
            final boolean titleIsEmpty = title != null ? title.isEmpty() : false;
            if ((dirtyFlags & 0x3L) != 0L) {
                // 0x20 marks that the address is shown in place of the empty title
                dirtyFlags |= titleIsEmpty ? 0x20L : 0x10L;
            }
            final boolean bodyTextEmpty = bodyText != null ? bodyText.isEmpty() : false;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= bodyTextEmpty ? 0x8L : 0x4L;
            }
            sourceNameVisibility = sourceNameEmpty ? View.GONE : View.VISIBLE;
            bodyTextVisibility = bodyTextEmpty ? View.GONE : View.VISIBLE;
            titleEmpty = titleIsEmpty;
        } else {
            bodyText = null;
            sourceName = null;
            title = null;
            bodyTextVisibility = 0;
            sourceNameVisibility = 0;
        }
        // read viewModel.getAddress()
        final String viewModelAddress = (0x20L & dirtyFlags) != 0L && viewModel != null ? viewModel.getAddress() : null;
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L) {
            badgeText = titleEmpty ? viewModelAddress : title;
        }
        // All five view updates share the 0x3 mask, so any change rewrites every view, not just
        // the one whose string changed.
        if (bindDirty != 0L) {
            qf_2.b(this.titleView, sourceName);
            this.titleView.setVisibility(sourceNameVisibility);
            qf_2.b(this.subtitleView, bodyText);
            this.subtitleView.setVisibility(bodyTextVisibility);
            qf_2.b(this.badgeView, badgeText);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // With no children, pending work just means a nonzero bit set.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // 0x2 alone meets the 0x3 mask that gates all of c().
            mDirtyFlags = 0x2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        // Accepts any variable as velraTia. A value that is not an VelraTiaContentInfo throws
        // ClassCastException.
        this.velraTia = (VelraTiaContentInfo) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(44);
        p();
        return true;
    }
}
