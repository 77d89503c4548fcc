/*
 * Binds a coupon detail screen made of compose views, a FrameLayout container and an included
 * target-spot layout to a CouponUseViewModel. The update pass watches the view model's couponInfo
 * LiveData and shows the container only while the coupon lists at least one facility. The included
 * layout is driven in step, since k, i, r and c each call into it. setViewModel and the change
 * handlers behind n record what changed as bits in dirtyFlags for c to read.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import java.util.List;

import app.coupon.usage.CouponUseViewModel;
import ticket.Coupon;
import ticket.Facility;

import jp.co.toyota.myroute.R;

public final class CouponDetailBinding extends ComposeScreenBinding {
    /**
     * The static block pairs layout_ticket_target_spot with index 2, the slot the constructor
     * casts to RecyclerHeaderBinding2.
     */
    public static final pr.b_2 includedLayouts = new pr.b_2(10, 20);

    public static final SparseIntArray viewIdMap;

    // Pending rebind bits; -1 forces a full first pass.
    public long dirtyFlags = -1L;

    static {
        includedLayouts.b0(1, new String[]{"layout_ticket_target_spot"}, new int[]{2}, new int[]{R.layout.layout_ticket_target_spot});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.headerBarComposeView, 3);
        viewIdMap.put(R.id.coupon_detail_wrap, 4);
        viewIdMap.put(R.id.ticketRelatedComposeView, 5);
        viewIdMap.put(R.id.couponInfoComposeView, 6);
        viewIdMap.put(R.id.couponPrecautionComposeView, 7);
        viewIdMap.put(R.id.bottom_use_later, 8);
        viewIdMap.put(R.id.composeView, 9);
    }

    public CouponDetailBinding(View root) {
        this(root, bindings(root));
    }

    private CouponDetailBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                (ComposeView) bindings[9],
                (ComposeView) bindings[6],
                (ComposeView) bindings[7],
                (FrameLayout) bindings[1],
                (ComposeView) bindings[3],
                (RecyclerHeaderBinding2) bindings[2],
                (ComposeView) bindings[5]
        );
        container.setTag(null);
        p6.k oldIncludedLayout = this.includedLayout;
        if (oldIncludedLayout != null) {
            // Link the included layout back to this binding.
            oldIncludedLayout.j = this;
        }
        final var rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        s(root);
        k();
    }

    private static Object[] bindings(View root) {
        return p6.k.m(root, 10, includedLayouts, viewIdMap);
    }

    @Override
    public final void c() {
        // Bits are copied and cleared under the lock, so a change reported during this pass sets
        // fresh bits for the next one instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        CouponUseViewModel viewModelLocal = viewModel;

        var isRecommend = false;
        // 14 joins bit 2 (couponInfo changed), bit 4 (view model set) and bit 8 (from k). Bit 1
        // alone, from the included header, skips this block. After setViewModel only, 4 & 14 = 4,
        // so visibility is recomputed.
        if ((dirtyFlagsLocal & 14L) != 0) {

            androidx.lifecycle.LiveData value = (viewModelLocal != null) ? viewModelLocal.getCouponInfo() : null;
            // Local id 1 matches the case in n that routes to onChangeViewModelCouponInfo.
            u(1, value);

            Coupon couponValue = (value != null) ? (Coupon) value.getValue() : null;

            List<Facility> facilityList = (couponValue != null) ? couponValue.getFacility() : null;

            // A null view model, LiveData, coupon or facility list counts as zero facilities, so
            // the container is hidden with GONE.
            isRecommend = (((facilityList != null) ? facilityList.size() : 0) != 0);

            if ((dirtyFlagsLocal & 14L) != 0) {
                dirtyFlagsLocal |= (isRecommend ? 32L : 16L);
            }

            container.setVisibility(isRecommend ? View.VISIBLE : View.GONE);
        }

        includedLayout.d();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included layout counts as pending here, even when this binding's own
        // bits are zero.
        if (includedLayout.i()) {
            return true;
        }

        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 8L;
        }
        includedLayout.k();
        p();
    }

    @Override
    public final boolean t(Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(CouponUseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        a(64);
        p();
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        includedLayout.r(lifecycleOwner);
    }

    // Field id 0 stands for "any property changed".
    @Override
    public final boolean n(int localFieldId, int fieldId, Object observable) {
        switch (localFieldId) {
        case 0 :
            return onChangeRecyclerHeader(fieldId);
        case 1 :
            return onChangeViewModelCouponInfo(fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCouponInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
