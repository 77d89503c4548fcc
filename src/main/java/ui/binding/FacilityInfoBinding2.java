/*
 * Binds a map Facility into a bottom-sheet item: a favorite icon, a subtitle holding the facility
 * name, and a compose footer that is hidden unless the facility is reservable. setFacility stores
 * the facility, sets dirty bit 1, and calls a(17) and p(). k() sets bit 2 at construction. c()
 * reads and clears the mask under the lock and recomputes all three views whenever bit 1 or bit 2
 * is set.
 */
package ui.binding;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

import zallato.fun.myroute.data.entity.map.Facility;

import app.ui7.qf_2;

import androidx.appcompat.content.res.AppCompatResources;

public final class FacilityInfoBinding2 extends FacilityBinding2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // These slot numbers must match the casts in the private constructor: slot 4 is cast to
        // TextView, slot 5 to MaterialButton and slot 6 to ComposeView.
        viewIdToIndex.put(R.id.detailCheckButton, 4);
        viewIdToIndex.put(R.id.routeButton, 5);
        viewIdToIndex.put(R.id.infoButtonAreaCompose, 6);
    }

    public FacilityInfoBinding2(final View view) {
        this(view, p6.k.m(view, 7, null, viewIdToIndex));
    }

    private FacilityInfoBinding2(final View view, Object[] object) {
        super(null, view, (TextView) object[4], (ImageView) object[1], (ComposeView) object[6], (ComposeView) object[3], (MaterialButton) object[5], (TextView) object[2]);
        this.iconImage.setTag(null);
        ((LinearLayout) object[0]).setTag(null);
        this.footerCompose.setTag(null);
        this.subtitleText.setTag(null);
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
        final Facility facility = this.facility;
        final long facilityDirty = dirtyFlags & 0x3L;
        Drawable drawable = null;
        int visibility = 0;
        String name;
        if (facilityDirty != 0x0L) {
            boolean favorite;
            boolean reservable;
            if (facility != null) {
                favorite = facility.isFavorite();
                reservable = facility.reservable();
                name = facility.getName();
            } else {
                name = null;
                favorite = false;
                reservable = false;
            }
            if (facilityDirty != 0x0L) {
                // Bits 4/8 and 16/32 record which favorite and reservable branch was taken. Only
                // the local copy changes, and the check below still tests only bits 1 and 2.
                dirtyFlags |= favorite ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                dirtyFlags |= reservable ? 0x20L : 0x10L;
            }
            // For example, a facility whose isFavorite() is true gets the "on" want-to-go icon. A
            // null facility counts as not favorite and gets the gray "off" icon.
            drawable = AppCompatResources.getDrawable(this.iconImage.getContext(),
                    favorite ? R.drawable.ic_common_wanttogo_on : R.drawable.ic_common_wanttogo_off_gray300);
            if (!reservable) {
                // A reservable facility keeps the default, View.VISIBLE.
                visibility = View.GONE;
            }
        } else {
            name = null;
        }
        // All three views are written together, so a null facility gets the off icon, a hidden
        // footer and a null name passed to qf_2.b.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.iconImage.setImageDrawable(drawable);
            this.footerCompose.setVisibility(visibility);
            qf_2.b(this.subtitleText, name);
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
            this.dirtyFlags = 2L;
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

    @Override
    public final void setFacility(final Facility facility) {
        this.facility = facility;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // The field is assigned before the dirty bit is set, so a later c() that sees bit 1 reads
        // the new facility.
        this.a(17);
        this.p();
    }

    /** Inflates item_bottom_sheet_faclity_for_main_map and binds it through the app's binder mapper. */
    public static FacilityInfoBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FacilityInfoBinding2) p6.k.j(inflater, R.layout.item_bottom_sheet_faclity_for_main_map, parent, attachToParent, null);
    }
}
