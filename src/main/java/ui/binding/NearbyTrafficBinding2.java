/*
 * Binds a nearby-traffic screen made of a list, a no-data view and an included account header, and
 * drives the header from the state variable. setState sets bit 4, case 1 of n() sets bit 2, case 0
 * sets bit 1, and k() sets bit 8. c() gives the header its back icon, icon flag and title on bit
 * 8, a click handler on bit 4 or 8, and the active flag on bit 2, 4 or 8, then calls header.d()
 * every time. i() and r() also forward to the header.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.account.state.DebouncedClickView;

import jp.co.toyota.myroute.R;

import app.route.search.NearestSearchViewModel;

import androidx.appcompat.content.res.AppCompatResources;

public final class NearbyTrafficBinding2 extends RecyclerListBinding {
    public static final pr.b_2 INCLUDES = new pr.b_2(4, 20);
    public static final SparseIntArray viewIdToIndex;
    public androidx.appcompat.widget.b_2 headerAccount;
    public long dirtyFlags = -1L;

    static {
        INCLUDES.b0(0, new String[]{"layout_header_account_common"}, new int[]{1}, new int[]{R.layout.layout_header_account_common});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.nearby_traffic_recyclerView, 2);
        viewIdToIndex.put(R.id.nearby_traffic_no_data, 3);
    }

    public NearbyTrafficBinding2(final View view) {
        this(view, p6.k.m(view, 4, INCLUDES, viewIdToIndex));
    }

    private NearbyTrafficBinding2(final View view, Object[] object) {
        // Slot 1 is the included header passed to the superclass, which the code then reads back
        // as this.header. Slot 3 is the no-data layout and slot 2 the list.
        super(view, (LinearLayout) object[3], (RecyclerView) object[2], (AccountHeaderBinding) object[1], null);
        final AccountHeaderBinding header = (AccountHeaderBinding) object[1];
        final p6.k includedHeader = this.header;
        if (includedHeader != null) {
            // The include's j field is pointed at this binding, but only when the superclass
            // stored a non-null header.
            includedHeader.j = this;
        }
        ((ConstraintLayout) object[0]).setTag(null);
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
        final DebouncedClickView state = this.state;
        final long activeDirty = dirtyFlags & 0xEL;
        final Boolean noValue = null;
        androidx.appcompat.widget.b_2 headerAccount = null;
        Boolean active;
        if (activeDirty != 0L) {
            // The click handler is built only when bit 4 or 8 is set and state is non-null. One
            // b_2 instance is created lazily, kept in headerAccount and reused, with its e field
            // set to the current state on each pass.
            if ((dirtyFlags & 0xCL) != 0x0L && state != null) {
                headerAccount = this.headerAccount;
                if (headerAccount == null) {
                    headerAccount = new androidx.appcompat.widget.b_2(4);
                    this.headerAccount = headerAccount;
                }
                headerAccount.e = state;
            } else {
                headerAccount = null;
            }
            androidx.lifecycle.MutableLiveData value;
            if (state != null) {
                value = state.getClickEnabled();
            } else {
                value = null;
            }
            // The live data, or null, is passed to u under local id 1, the same id whose case in
            // n() sets bit 2.
            this.u(1, value);
            // A null state or a null live data gives a null active flag, which is still passed to
            // setActive below.
            active = value != null ? (Boolean) value.getValue() : noValue;
        } else {
            active = null;
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.header.setIcon(AppCompatResources.getDrawable(this.e.getContext(), R.drawable.ic_common_back));
            this.header.setShowIcon(Boolean.TRUE);
            this.header.setTitle(this.e.getResources().getString(R.string.map_search_my_spot_nearby));
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.header.setOnIconClick(headerAccount);
        }
        if (activeDirty != 0x0L) {
            this.header.setActive(active);
        }
        // header.d() is called on every pass, even when none of this binding's bits were set.
        this.header.d();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A header with pending work also counts, so a dirty include alone makes this method
        // return true.
        return this.header.i();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.header.k();
        this.p();
    }

    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData value = (androidx.lifecycle.MutableLiveData) object;
                // Only field id 0 sets bit 2 and returns true. Any other id breaks out to the
                // final return false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 0: {
                final AccountHeaderBinding header = (AccountHeaderBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void r(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.header.r(lifecycleOwner);
    }

    @Override
    public final boolean t(final Object object) {
        return false;
    }

    @Override
    public final void setState(final NearestSearchViewModel state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.a(64);
        this.p();
    }
}
