/*
 * Binds an insurance-contract screen. The constructor casts the views found under the root into
 * typed fields and ends with k(), which sets the full-rebind bit. Changes reach the views through
 * bits in mDirtyFlags: 0x1 for the header object, 0x2 for the view model's loading flow, 0x4 for a
 * new view model from setItemsState and 0x8 for a full rebind. c() snapshots and clears these
 * bits, then recomputes only what the set bits touch, while n() routes change reports from the
 * header and the flow to the handlers that set the bits.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ticket.detail.TicketPurchaseViewModel;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

import app.progress.PlayerControlHolder;

import androidx.appcompat.content.res.AppCompatResources;

public final class InsuranceContentBinding extends TicketAmountBinding {
    public static final pr.b_2 sIncludes = new pr.b_2(15, 20);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes.b0(0, new String[] {"layout_bar_header_common"}, new int[] {2}, new int[] {R.layout.layout_bar_header_common});
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the index the constructor reads from the bindings array, so an
        // index changed here must change there too; for example insurance_caution is 13, and
        // bindings[13] is cast to RecyclerView.
        sViewsWithIds.put(R.id.caution_title, 3);
        sViewsWithIds.put(R.id.insurance_content_title, 4);
        sViewsWithIds.put(R.id.insurance_content_area, 5);
        sViewsWithIds.put(R.id.insurance_content_icon, 6);
        sViewsWithIds.put(R.id.insurance_title, 7);
        sViewsWithIds.put(R.id.insurance_agent_title, 8);
        sViewsWithIds.put(R.id.insurance_agent_area, 9);
        sViewsWithIds.put(R.id.insurance_agent, 10);
        sViewsWithIds.put(R.id.insured_person_title, 11);
        sViewsWithIds.put(R.id.insured_person_info_recyclerView, 12);
        sViewsWithIds.put(R.id.insurance_caution, 13);
        sViewsWithIds.put(R.id.back, 14);
    }

    public InsuranceContentBinding(View root) {
        // 15 covers the slot indexes 0 to 14 read in the private constructor.
        this(root, p6.k.m(root, 15, sIncludes, sViewsWithIds));
    }

    private InsuranceContentBinding(View root, Object[] bindings) {
        super(null, root
            , ((MaterialButton) bindings[14])//back
            , ((MaterialButton) bindings[1])//secondaryButton
            , ((TextView) bindings[10])//insurance_agent
            , ((RecyclerView) bindings[13])//insurance_caution
            , ((ConstraintLayout) bindings[5])//insurance_content_area
            , ((TextView) bindings[7])//insurance_title
            , ((RecyclerView) bindings[12])//insured_person_info_recyclerView
            , ((PlayerControlHolder) bindings[2])//header
        );
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        p6.k header = this.progressBinding;
        if (header != null) {
            header.j = this;
        }
        s(root);
        // k() replaces the initial -1 with the single 0x8 bit, which still falls inside the 0xe
        // mask, so the first pass applies the fixed header values and also reads the loading flow.
        k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // Reading and clearing under the same lock the setters use means a bit set while the views
        // are being updated stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variables
        final TicketPurchaseViewModel viewModel = this.itemsState;
        // 0xe joins the loading, view-model and full-rebind bits, so a header-only change (0x1)
        // skips this. Example: after setItemsState the snapshot is 0x4, and 0x4 & 0xe = 0x4, so
        // the flow is re-read; 0x8 is clear, so the header text is left alone.
        long loadingDirty = 0xeL & dirtyFlags;
        boolean viewModelLoadingGetValueInlineBind1;
        if (loadingDirty != 0L) {
            Boolean viewModelLoadingGetValue = null;
            kotlinx.coroutines.flow.MutableStateFlow mutableViewModelLoading;
            // With no view model the flow is null, and p6.k.q receives a null value.
            if (viewModel != null) {
                mutableViewModelLoading = viewModel.getLoading();
            } else {
                mutableViewModelLoading = null;
            }
            p6.l.b(this, 1, mutableViewModelLoading);
            viewModelLoadingGetValueInlineBind1 = p6.k.q(mutableViewModelLoading != null ? (Boolean) mutableViewModelLoading.getValue() : viewModelLoadingGetValue);
        } else {
            viewModelLoadingGetValueInlineBind1 = false;
        }
        if (loadingDirty != 0L) {
            this.secondaryButton.setEnabled(viewModelLoadingGetValueInlineBind1);
        }
        // The header icon, title and enabled flags are fixed values, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.progressBinding.setPrimaryIcon(AppCompatResources.getDrawable(e.getContext(), R.drawable.ic_common_close));
            this.progressBinding.setQuaternaryEnabled(Boolean.TRUE);
            this.progressBinding.setPrimaryText(e.getResources().getString(R.string.insurance_contract_title));
            PlayerControlHolder header = this.progressBinding;
            Boolean disabled = Boolean.FALSE;
            header.setSecondaryEnabled(disabled);
            this.progressBinding.setPrimaryEnabled(disabled);
        }
        // The header's d() runs on every pass, whatever bits were set.
        progressBinding.d();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // This binding's own bits are checked first; only when they are all clear does the
            // answer come from the header's i().
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (progressBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assignment, not OR: earlier bits can be dropped because 0x8 alone satisfies both
            // masks that c() tests (0xe and 0x8).
            mDirtyFlags = 0x8L;
        }
        progressBinding.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the header and 1 is the loading flow; any other id reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressBinding((PlayerControlHolder) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressBinding(PlayerControlHolder progressBinding, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.MutableStateFlow viewModelLoading, int fieldId) {
        // Only field id 0 sets bit 0x2; any other field id returns false and leaves the bits
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        // The header receives the same lifecycle owner as this binding.
        progressBinding.r(lifecycleOwner);
    }

    @Override
    public final boolean t(Object variable) {
        // No variable is accepted by this route; the view model arrives only through
        // setItemsState.
        return false;
    }

    @Override
    public final void setItemsState(TicketPurchaseViewModel Items) {
        this.itemsState = Items;
        synchronized (this) {
            // OR keeps bits that are already pending, so a view-model change does not cancel an
            // outstanding full rebind.
            mDirtyFlags |= 0x4L;
        }
        a(17);
        p();
    }

}
