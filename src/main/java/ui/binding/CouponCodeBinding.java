/*
 * Binds a coupon-code entry screen made of a TextInputEditText, an included header bar
 * (layout_bar_header_common) and a LinearLayout container. The field's text comes from the uiState
 * flow of the TicketStateViewModel given to setSearchCondition. The header's icon, strings and
 * enabled flags, and the text-change callback, are fixed and set on the first pass. mDirtyFlags
 * uses bit 1 for the flow, bit 2 for the header, bit 4 for setSearchCondition and bit 8 for the
 * first pass. c(), i(), k() and r() also forward to the header binding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import callback.TextChanged;

import jp.co.toyota.myroute.R;

import app.progress.PlayerControlHolder;

import app.coroutine.TicketStateViewModel;

import app.ui7.qf_2;

import androidx.appcompat.content.res.AppCompatResources;

public final class CouponCodeBinding extends SearchInputBinding {

    public static final pr.b_2 INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // The header layout is included at slot 2 of the five-slot view array, under the container
        // at slot 0.
        INCLUDES = new pr.b_2(5, 20);
        INCLUDES.b0(
                0, new String[]{"layout_bar_header_common"},
                new int[]{2}, new int[]{R.layout.layout_bar_header_common});
        VIEW_ID_MAP = new SparseIntArray();
        // coupon_code_header and couponCodeInputLayout take slots 3 and 4 by id; neither is kept
        // here.
        VIEW_ID_MAP.put(R.id.coupon_code_header, 3);
        VIEW_ID_MAP.put(R.id.couponCodeInputLayout, 4);
    }

    /**
     * Created once per binding and handed to qf_2.c on each first pass.
     */
    public final TextChanged callback = new TextChanged(this, 13);
    public long mDirtyFlags = -1L;

    public CouponCodeBinding(View root) {
        this(root, p6.k.m(root, 5, INCLUDES, VIEW_ID_MAP));
    }

    // The views are mapped once and shared by the superclass and this class.
    private CouponCodeBinding(View root, Object[] bindings) {
        // Slot 1 is the edit field, slot 2 the header binding and slot 0 the container.
        super(null, root,
                (TextInputEditText) bindings[1],
                (PlayerControlHolder) bindings[2],
                (LinearLayout) bindings[0]);
        this.inputEdit.setTag(null);
        if (this.selectorView != null) {
            this.selectorView.j = this;
        }

        this.container.setTag(null);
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
        TicketStateViewModel main = this.searchCondition;
        String text = null;
        // Mask 13 is the flow bit 1, the view-model bit 4 and the first-pass bit 8.
        long changed = dirtyFlags & 13L;
        if (changed != 0L) {
            kotlinx.coroutines.flow.MutableStateFlow mainText = null;
            if (main != null) {
                mainText = main.getUiState();
            }

            // The flow goes to p6.l.b under local field id 0, the same id that n() treats as the
            // flow. This happens even when the flow is null because no view model is set.
            p6.l.b(this, 0, mainText);

            if (mainText != null) {
                // The flow's current value is cast to String, so a value of any other type throws
                // here; a null view model leaves text null.
                text = (String) mainText.getValue();
            }
        }
        if (changed != 0L) {
            qf_2.b(this.inputEdit, text);
        }
        // Values that never change are bound only on the first pass.
        if ((dirtyFlags & 8L) != 0L) {
            qf_2.c(
                    this.inputEdit,
                    this.callback
            );
            this.selectorView.setPrimaryIcon(AppCompatResources.getDrawable(this.e.getContext(), R.drawable.ic_common_back));
            this.selectorView.setQuaternaryEnabled(Boolean.TRUE);
            this.selectorView.setPrimaryText(this.e.getResources().getString(R.string.ma_coupon_input_code_title));
            this.selectorView.setSecondaryText(this.e.getResources().getString(R.string.ma_common_finish));
            this.selectorView.setPrimaryEnabled(Boolean.FALSE);
        }

        // Runs on every pass. Bit 2 is in neither mask above, so a header change flagged by that
        // bit alone still reaches the header through this call.
        this.selectorView.d();
    }

    @Override
    public final boolean i() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
        }

        if (dirtyFlags != 0L) {
            return true;
        }

        // This binding's own flags decide first; otherwise the answer is the header's.
        return this.selectorView.i();
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns 8 and discards pending bits; the header binding is reset as well.
            this.mDirtyFlags = 8L;
        }
        this.selectorView.k();
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }

            // Local field 1 is the header; a field id 0 change from it sets bit 2.
            PlayerControlHolder header = (PlayerControlHolder) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }

            return false;
        }

        // The local field 0 object is cast to kotlinx.coroutines.flow.MutableStateFlow; only field id 0 marks bit 1.
        kotlinx.coroutines.flow.MutableStateFlow state = (kotlinx.coroutines.flow.MutableStateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    @Override
    public final void r(androidx.lifecycle.LifecycleOwner owner) {
        super.r(owner);
        // The header shares this binding's lifecycle owner.
        this.selectorView.r(owner);
    }

    @Override
    public final boolean t(Object variable) {
        return false;
    }

    @Override
    public final void setSearchCondition(TicketStateViewModel search) {
        this.searchCondition = search;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.a(64);
        this.p();
    }
}
