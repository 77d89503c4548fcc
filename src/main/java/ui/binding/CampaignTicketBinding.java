/*
 * Binds a ticket campaign row: the campaign's ticket name and operation name go into two text
 * views, and an included image-card layout is bound with it. Pending work sits in mDirtyFlags: bit
 * 1 comes from the included card, bit 2 from setTicketCampaign and bit 4 marks the first pass.
 * c(), i(), k() and r() each also forward to includedLayout. The card is therefore reset, checked,
 * bound and given the lifecycle owner together with this row.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.toyota.myroute.R;

import zallato.fun.myroute.data.client.rest.response.GetCampaignsDetailResponse;

import app.ui7.qf_2;

public final class CampaignTicketBinding extends TicketCampaignItemBinding {

    public static final pr.b_2 INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // The included layout_vertical_round_border_image_view takes slot 4 of the eight-slot view
        // array, under the view at slot 1.
        INCLUDES = new pr.b_2(8, 20);
        INCLUDES.b0(
                1, new String[]{"layout_vertical_round_border_image_view"},
                new int[]{4}, new int[]{R.layout.layout_vertical_round_border_image_view});
        // Ids that are only looked up take slots 5 to 7: the swipe view, tv_common_amount (handed
        // to the superclass) and the divider.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.swipe_view, 5);
        VIEW_ID_MAP.put(R.id.tv_common_amount, 6);
        VIEW_ID_MAP.put(R.id.divider, 7);
    }

    public final FrameLayout container;
    public final TextView titleText;
    public long mDirtyFlags = -1L;

    public final TextView subtitleText;

    public CampaignTicketBinding(View root) {
        this(root, p6.k.m(root, 8, INCLUDES, VIEW_ID_MAP));
    }

    // The views are mapped once and shared by the superclass and this class.
    private CampaignTicketBinding(View root, Object[] bindings) {
        // Slot 4 is the included card binding and slot 6 the amount text; slots 5 and 7 are not
        // kept by this class.
        super(null, root, (AbstractCardBinding) bindings[4], (TextView) bindings[6]);
        if (this.includedLayout != null) {
            this.includedLayout.j = this;
        }

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.s(root);
        this.k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = null;
        String operationLanguageName = null;

        GetCampaignsDetailResponse.TicketCampaignList campaign = this.ticketCampaign;
        // Mask 6 is the campaign bit 2 plus the first-pass bit 4; the card's bit 1 is not part of
        // it.
        long changed = 6L & dirtyFlags;
        if (changed != 0L) {
            // With a null campaign both strings stay null and are still passed to qf_2.b.
            if (campaign != null) {
                operationLanguageName = campaign.getOperationLanguageName();
                title = campaign.getTicketLanguageName();
            }
        }

        if (changed != 0L) {
            qf_2.b(this.titleText, title);
            qf_2.b(this.subtitleText, operationLanguageName);
        }

        // Runs on every pass whatever bits were set, so a change flagged only by bit 1 still leads
        // to the card's d() call.
        this.includedLayout.d();
    }

    @Override
    public final boolean i() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
        }
        if (dirtyFlags != 0L) {
            return true;
        } else {
            // A row with no bits of its own still reports pending work when the included card has
            // some.
            return this.includedLayout.i();
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        // The included card is reset as well, so this row's first pass also redoes the card.
        this.includedLayout.k();
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only local field 0 (the included card) with field id 0 sets bit 1; anything else is
        // ignored and reported as false.
        if (localFieldId != 0) {
            return false;
        } else {
            AbstractCardBinding included = (AbstractCardBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner owner) {
        super.r(owner);
        // The included card gets the same lifecycle owner as this row.
        this.includedLayout.r(owner);
    }

    @Override
    public final boolean t(Object variable) {
        // Reports false for every variable; the campaign comes in only through setTicketCampaign.
        return false;
    }

    @Override
    public final void setTicketCampaign(GetCampaignsDetailResponse.TicketCampaignList campaign) {
        this.ticketCampaign = campaign;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.a(57);
        this.p();
    }
}
