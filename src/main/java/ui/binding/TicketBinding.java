/*
 * Binds a mobility ticket screen from a MobilityDetailViewModel. includeBinding receives the
 * mobility's business name as its primary text, headerLayout hides when the notes are empty, and a
 * reused click handler is pointed at the current state. The constructor casts the found views,
 * takes in two includes and ends with k(). In mDirtyFlags, 0x1 marks a change in the mobility
 * LiveData, 0x2 and 0x4 mark the two includes, 0x8 marks a new state from setState and 0x10 marks
 * the full rebind from k(). c() snapshots and clears the bits, then runs only the setter groups
 * whose masks match.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import reserve.ui.MobilityDetailViewModel;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

import zallato.fun.myroute.data.entity.common.Mobility;

import app.progress.PlayerControlHolder;

import androidx.appcompat.content.res.AppCompatResources;

public final class TicketBinding extends ReserveBinding {
    public static final pr.b_2 sIncludes = new pr.b_2(13, 20);
    public static final SparseIntArray sViewsWithIds;
    // listeners
    public androidx.appcompat.widget.b_2 mClickHandler;
    public long mDirtyFlags = -1L;

    static {
        // The include arrays name slots 3 and 4, the same indexes the constructor casts to
        // PlayerControlHolder and CardItemBindingBase.
        sIncludes.b0(0, new String[] {"layout_bar_header_common"}, new int[] {3}, new int[] {R.layout.layout_bar_header_common});
        sIncludes.b0(1, new String[] {"layout_horizontal_round_border_image_view"}, new int[] {4}, new int[] {R.layout.layout_horizontal_round_border_image_view});
        sViewsWithIds = new SparseIntArray();
        // Each id pairs with the bindings index the constructor reads; for example
        // reserveButtonComposeView at 5 is cast to ComposeView, and recyclerView_ticket_amount at
        // 9 is cast to RecyclerView.
        sViewsWithIds.put(R.id.reserveButtonComposeView, 5);
        sViewsWithIds.put(R.id.title_area, 6);
        sViewsWithIds.put(R.id.ticket_title, 7);
        sViewsWithIds.put(R.id.salesBizName, 8);
        sViewsWithIds.put(R.id.recyclerView_ticket_amount, 9);
        sViewsWithIds.put(R.id.user_guide, 10);
        sViewsWithIds.put(R.id.service_detail_button, 11);
        sViewsWithIds.put(R.id.precaution_row, 12);
    }

    public TicketBinding(View root) {
        // 13 covers the slot indexes 0 to 12.
        this(root, p6.k.m(root, 13, sIncludes, sViewsWithIds));
    }

    private TicketBinding(View root, Object[] bindings) {
        super(root
            , ((LinearLayout) bindings[2])
            , ((LinearLayout) bindings[1])
            , ((TextView) bindings[8])//salesBizName
            , ((TextView) bindings[7])//ticket_title
            , ((TextView) bindings[10])//user_guide
            , ((ComposeView) bindings[5])//reserveButtonComposeView
            , ((RecyclerView) bindings[9])//recyclerView_ticket_amount
            , ((CardItemBindingBase) bindings[4])
            , ((MaterialButton) bindings[11])//service_detail_button
            , ((PlayerControlHolder) bindings[3])//header
            , null
        );
        p6.k header = this.includedBody;
        if (header != null) {
            header.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        p6.k include = this.includeBinding;
        if (include != null) {
            include.j = this;
        }
        s(root);
        // k() replaces the initial -1 with 0x10 alone, which meets every mask c() tests. The first
        // pass therefore reads the mobility, builds the click handler if a state is present and
        // applies the fixed include values.
        k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variables
        final MobilityDetailViewModel state = this.state;
        // 0x19 joins the LiveData, state and full-rebind bits. Example: a new Mobility value gives
        // 0x1, and 0x1 & 0x19 = 0x1, so the name and notes are re-read; 0x1 & 0x18 = 0, so the
        // click handler is left untouched.
        long mobilityDirty = dirtyFlags & 0x19L;
        int stateMobilityViewGONEViewVISIBLE = 0;
        androidx.appcompat.widget.b_2 stateListenerViewModel = null;
        String stateMobilityMobilityBizName;
        if (mobilityDirty != 0L) {
            androidx.lifecycle.MutableLiveData stateMobility;
            if (state != null) {
                stateMobility = state.getMobility();
            } else {
                stateMobility = null;
            }
            u(0, stateMobility);
            final Mobility stateMobilityMobility;
            if (stateMobility != null) {
                stateMobilityMobility = (Mobility) stateMobility.getValue();
            } else {
                stateMobilityMobility = null;
            }
            String stateMobilityMobilityNotes;
            if (stateMobilityMobility != null) {
                stateMobilityMobilityBizName = stateMobilityMobility.getBizName();
                stateMobilityMobilityNotes = stateMobilityMobility.getNotes();
            } else {
                stateMobilityMobilityNotes = null;
                stateMobilityMobilityBizName = null;
            }
            // A null notes string counts as not empty, so headerLayout stays at 0, View.VISIBLE;
            // only a non-null empty string sets it to View.GONE.
            final boolean stateMobilityMobilityNotesIsEmpty = stateMobilityMobilityNotes != null ? stateMobilityMobilityNotes.isEmpty() : false;
            if (mobilityDirty != 0L) {
                dirtyFlags |= !stateMobilityMobilityNotesIsEmpty ? 0x40L : 0x20L;
            }
            // read stateMobilityMobilityNotes.isEmpty() ? View.GONE : View.VISIBLE
            if (stateMobilityMobilityNotesIsEmpty) {
                stateMobilityViewGONEViewVISIBLE = 8;
            }
            // The handler is bound only when the state was replaced or a full rebind is pending
            // (0x18), and never for a null state; in that case the local stays null.
            if ((dirtyFlags & 0x18L) != 0L && state != null) {
                // the click handler is created once and then pointed at the current state
                stateListenerViewModel = mClickHandler;
                if (stateListenerViewModel == null) {
                    stateListenerViewModel = new androidx.appcompat.widget.b_2(8);
                    mClickHandler = stateListenerViewModel;
                }
                stateListenerViewModel.e = state;
            }
        } else {
            // When none of the 0x19 bits is set, the name stays null, but the setters below are
            // skipped by the same mask, so nothing is overwritten.
            stateMobilityMobilityBizName = null;
        }
        // Fixed values for includeBinding, applied only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.includeBinding.setPrimaryIcon(AppCompatResources.getDrawable(e.getContext(), R.drawable.ic_common_back));
            this.includeBinding.setQuaternaryEnabled(Boolean.TRUE);
            this.includeBinding.setPrimaryEnabled(Boolean.FALSE);
            this.includeBinding.setSecondaryText("");
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // If the state is null, this pass sets a null primary click listener.
            this.includeBinding.setPrimaryClickListener(stateListenerViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.includeBinding.setPrimaryText(stateMobilityMobilityBizName);
            this.headerLayout.setVisibility(stateMobilityViewGONEViewVISIBLE);
        }
        // Both includes run their d() on every pass, whatever bits were set.
        includedBody.d();
        includeBinding.d();
    }

    @Override
    public final boolean i() {
        // Pending work is checked in order: own bits, then includedBody.i(), then
        // includeBinding.i(); the first true result is returned.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedBody.i()) {
            return true;
        }
        if (includeBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assignment can drop earlier bits, because 0x10 satisfies all three masks in c().
            mDirtyFlags = 0x10L;
        }
        // Both includes get their own k() before p() runs on this binding.
        includedBody.k();
        includeBinding.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Field 0 is the mobility LiveData, 1 is includedBody and 2 is includeBinding. Each
        // handler sets its own bit (0x1, 0x2 or 0x4), and only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeStateMobility((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeIncludedBody((PlayerControlHolder) object, fieldId);
            case 2 :
                return onChangeIncludeBinding((CardItemBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateMobility(androidx.lifecycle.LiveData stateMobility, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedBody(PlayerControlHolder includedBody, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludeBinding(CardItemBindingBase includeBinding, int fieldId) {
        // Any field id other than 0 returns false and leaves mDirtyFlags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        // Both includes share this binding's lifecycle owner.
        includedBody.r(lifecycleOwner);
        includeBinding.r(lifecycleOwner);
    }

    @Override
    public final boolean t(Object variable) {
        // No variable is accepted here; the state comes only through setState.
        return false;
    }

    @Override
    public final void setState(MobilityDetailViewModel State) {
        this.state = State;
        synchronized (this) {
            // OR adds 0x8 while keeping any pending bits, such as a full rebind.
            mDirtyFlags |= 0x8L;
        }
        a(64);
        p();
    }

}
