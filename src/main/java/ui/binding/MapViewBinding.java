/*
 * Binds a map view screen whose ImageButtonBinding header shows the current address query as its
 * title and forwards clicks through one reused listener. The constructor builds the anchored
 * button and the bottom sheet from their slots and ends with k(). Bits in mDirtyFlags drive c():
 * 0x1 for the header object, 0x2 for the query LiveData, 0x4 for a new selection from setSelection
 * and 0x8 for the full rebind set by k(). Each group of header setters runs only when its mask
 * matches the snapshot.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.route.search.AddressSearchViewModel;

import jp.co.toyota.myroute.R;
import androidx.viewbinding.ViewBindings;

public final class MapViewBinding extends SelectorBinding {
    public static final pr.b_2 sIncludes = new pr.b_2(6, 20);
    public static final SparseIntArray sViewsWithIds;
    // listeners
    public androidx.appcompat.widget.b_2 mListener;
    public long mDirtyFlags = -1L;

    static {
        sIncludes.b0(0, new String[] {"layout_bar_header_view_on_map"}, new int[] {4}, new int[] {R.layout.layout_bar_header_view_on_map});
        sViewsWithIds = new SparseIntArray();
        // Each id pairs with the index the constructor reads: buttonMapRelatedAnchored is 2 and
        // viewOnAMapBottomSheet is 3, and each slot goes to its own builder method.
        sViewsWithIds.put(R.id.buttonMapRelatedAnchored, 2);
        sViewsWithIds.put(R.id.viewOnAMapBottomSheet, 3);
        sViewsWithIds.put(R.id.ViewOnAMapContainer, 5);
    }

    public MapViewBinding(View root) {
        // 6 covers the slot indexes 0 to 5.
        this(root, p6.k.m(root, 6, sIncludes, sViewsWithIds));
    }

    private MapViewBinding(View root, Object[] bindings) {
        super(null, root
            , bindAnchoredButton(bindings[2])//buttonMapRelatedAnchored
            , bindBottomSheet(bindings[3])//viewOnAMapBottomSheet
            , ((ImageButtonBinding) bindings[4])//header
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        p6.k header = this.bodyHolder;
        if (header != null) {
            header.j = this;
        }
        s(root);
        k();
    }

    /**
     * A null slot yields a null field rather than an exception; any other value is cast to View
     * and passed to DetailBindingBase.bind.
     */
    private static DetailBindingBase bindAnchoredButton(Object view) {
        return view != null ? DetailBindingBase.bind((View) view) : null;
    }

    /**
     * Builds the bottom-sheet holder by hand. The sheet must be a LinearLayout, or the cast throws
     * ClassCastException, and it must contain a RecyclerView with the id mapSpotList. If that
     * child is missing, a NullPointerException naming the resource is thrown, so a layout without
     * it fails during construction rather than later. The LinearLayout is passed twice to the
     * DetailBindingBase constructor.
     */
    private static DetailBindingBase bindBottomSheet(Object view) {
        if (view == null) {
            return null;
        }
        View sheetView = (View) view;
        LinearLayout layout = (LinearLayout) sheetView;
        RecyclerView spotList = (RecyclerView) ViewBindings.findChildViewById(sheetView, R.id.mapSpotList);
        if (spotList == null) {
            String resourceName = sheetView.getResources().getResourceName(R.id.mapSpotList);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new DetailBindingBase(layout, layout, spotList, 9);
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // variables
        final AddressSearchViewModel selection = this.selection;
        // 0xe covers the query, selection and full-rebind bits, so a header-only change (0x1)
        // skips reading the address.
        long addressDirty = 0xeL & dirtyFlags;
        androidx.appcompat.widget.b_2 stateListenerFragmentViewModel = null;
        String viewModelBVoitureAddress;
        if (addressDirty != 0L) {
            // The listener is resolved only when a selection change or a full rebind is pending
            // (0xc). Example: a query change gives 0x2, and 0x2 & 0xc = 0, so the local stays
            // null, but it is not applied either, because the setter below checks the same 0xc
            // mask.
            if ((dirtyFlags & 0xcL) != 0L && selection != null) {
                // the listener is created once and then pointed at the current selection
                stateListenerFragmentViewModel = mListener;
                if (stateListenerFragmentViewModel == null) {
                    stateListenerFragmentViewModel = new androidx.appcompat.widget.b_2(14);
                    mListener = stateListenerFragmentViewModel;
                }
                stateListenerFragmentViewModel.e = selection;
            } else {
                // A null selection leaves the local null, so a pending 0xc pass sets a null
                // listener on the header.
                stateListenerFragmentViewModel = null;
            }
            androidx.lifecycle.MutableLiveData viewModelB;
            if (selection != null) {
                viewModelB = selection.getQuery();
            } else {
                viewModelB = null;
            }
            u(1, viewModelB);
            // A null selection or a null LiveData leaves the title null.
            viewModelBVoitureAddress = viewModelB != null ? (String) viewModelB.getValue() : null;
        } else {
            viewModelBVoitureAddress = null;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.bodyHolder.setClickListener(stateListenerFragmentViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // The subtitle is a fixed string, so it is applied only on a full rebind.
            this.bodyHolder.setSubtitle(e.getResources().getString(R.string.around_header_sub_title));
        }
        if (addressDirty != 0L) {
            this.bodyHolder.setTitle(viewModelBVoitureAddress);
        }
        // The header's d() runs on every pass.
        bodyHolder.d();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work is reported from this binding's own bits first, then from the header's i().
        if (bodyHolder.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // A plain assignment is enough, because 0x8 alone satisfies every mask that c() checks
            // (0xe, 0xc and 0x8).
            mDirtyFlags = 0x8L;
        }
        bodyHolder.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the header and 1 is the query LiveData; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBodyHolder((ImageButtonBinding) object, fieldId);
            case 1 :
                return onChangeSelectionAddress((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBodyHolder(ImageButtonBinding bodyHolder, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelectionAddress(androidx.lifecycle.MutableLiveData address, int fieldId) {
        // Only field id 0 sets bit 0x2; any other field id returns false and changes nothing.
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
        // The header shares this binding's lifecycle owner.
        bodyHolder.r(lifecycleOwner);
    }

    @Override
    public final boolean t(Object variable) {
        // Returns false for every variable; the selection is set only through setSelection.
        return false;
    }

    @Override
    public final void setSelection(AddressSearchViewModel Selection) {
        this.selection = Selection;
        synchronized (this) {
            // OR adds 0x4 without dropping a pending full rebind.
            mDirtyFlags |= 0x4L;
        }
        a(64);
        p();
    }

}
