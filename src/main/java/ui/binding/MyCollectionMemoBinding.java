/*
 * Binds a memo list screen to a MemoListViewModel through seven StateFlows: memo count, total
 * visible, next page number, can delete, is editing, list visible and all selected. These drive
 * texts, a text color, image color filters and enabled state, layout visibility and three click
 * listeners. A change report for flow j arrives in n under local id j and sets bit 1 << j;
 * setItems sets 128 and k sets 256. c copies and clears these bits, computes each section whose
 * mask matches into locals, then writes the locals to the views under the same masks.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

import app.collection.group.MemoListViewModel;

import app.ui7.qf_2;

import app.ui8.ImageViewUtils;

public final class MyCollectionMemoBinding extends ScrollableListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Listeners are cached across passes. Each is created once, on the first pass that has a view
     * model, and later passes only point it at the current view model. memoClickListener, built
     * with 4, is the one set on sortButton.
     */
    public DebouncedClickListener memoClickListener;
    public DebouncedClickListener editClickListener;
    public DebouncedClickListener deleteClickListener;

    // Pending rebind bits; -1 forces a full first pass.
    public long dirtyFlags = -1L;

    /**
     * The views below are not passed to the superclass; the constructor casts each from its slot
     * and clears its tag.
     */
    public final LinearLayout collectionLayout;

    public final LinearLayout deleteLayout;

    public final MaterialButton sortButton;

    public final LinearLayout editLayout;

    public final LinearLayout checkLayout;

    public final TextView countText;

    public final AppCompatButton deleteButton;

    public final LinearLayout actionLayout;

    public final TextView selectText;

    public final TextView memoCountText;

    public final TextView countLimitText;

    static {
        // Only the list has an id entry, at slot 14; slots 1 to 13, which the constructor also
        // reads, have none here.
        viewIdMap.put(R.id.my_collection_memo_list, 14);
    }

    public MyCollectionMemoBinding(View root) {
        this(root, bindings(root));
    }

    private MyCollectionMemoBinding(View root, Object[] bindings) {
        super(
                null,
                root,
                ImageView.class.cast(bindings[9]),
                ImageView.class.cast(bindings[10]),
                RecyclerView.class.cast(bindings[14])
        );
        leadingImage.setTag(null);
        trailingImage.setTag(null);
        final var rootLayout = LinearLayout.class.cast(bindings[0]);
        rootLayout.setTag(null);

        this.collectionLayout = LinearLayout.class.cast(bindings[1]);
        collectionLayout.setTag(null);

        this.deleteLayout = LinearLayout.class.cast(bindings[11]);
        deleteLayout.setTag(null);

        this.sortButton = MaterialButton.class.cast(bindings[12]);
        sortButton.setTag(null);

        this.editLayout = LinearLayout.class.cast(bindings[13]);
        editLayout.setTag(null);

        this.checkLayout = LinearLayout.class.cast(bindings[2]);
        checkLayout.setTag(null);

        this.countText = TextView.class.cast(bindings[3]);
        countText.setTag(null);

        this.deleteButton = AppCompatButton.class.cast(bindings[4]);
        deleteButton.setTag(null);

        this.actionLayout = LinearLayout.class.cast(bindings[5]);
        actionLayout.setTag(null);

        this.selectText = TextView.class.cast(bindings[6]);
        selectText.setTag(null);

        this.memoCountText = TextView.class.cast(bindings[7]);
        memoCountText.setTag(null);

        this.countLimitText = TextView.class.cast(bindings[8]);
        countLimitText.setTag(null);

        s(root);
        k();
    }

    private static Object[] bindings(View root) {
        // The count 15 covers slots 0 to 14.
        return p6.k.m(root, 15, null, viewIdMap);
    }

    @Override
    public final void c() {
        // Bits are copied and cleared under the lock, so reports arriving mid-pass set fresh bits
        // for the next pass.
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        MemoListViewModel viewModelLocal = viewModel;

        // A local is written to views only under the same mask that computes it, so no view
        // receives an uncomputed default; null inputs are handled inside each section.
        boolean allSelected = false;

        int colorBack = 0;

        int colorCtrl = 0;

        int visibilityA = 0;

        int visibilityC = 0;

        int visibilityD = 0;

        int visibilityE = 0;

        String countValue = null;

        String memoCountValue = null;

        int colorCs = 0;

        DebouncedClickListener commandDelete = null;

        DebouncedClickListener commandEdit = null;

        DebouncedClickListener commandSort = null;

        // 511 covers every bit this class sets, 1 through 256. Each inner mask is 384 (128 | 256)
        // plus at most one flow bit, so setItems or k reruns every section.
        if ((dirtyFlagsLocal & 511L) != 0) {

            // 385 = 1 | 128 | 256. A null view model, flow or value gives 0, so the text becomes
            // "0".
            if ((dirtyFlagsLocal & 385L) != 0) {

                kotlinx.coroutines.flow.StateFlow value = (viewModelLocal != null) ? viewModelLocal.getMemoCountFlow() : null;
                // Local id 0 matches the case in n for onChangeViewModelMemoCountFlow; the calls
                // below use ids 1 to 6 in the same order as n.
                p6.l.b(this, 0, value);

                Integer valueInt = (value != null) ? (Integer) value.getValue() : null;

                memoCountValue = Integer.toString(valueInt == null ? 0 : valueInt.intValue());
            }
            if ((dirtyFlagsLocal & 386L) != 0) {

                kotlinx.coroutines.flow.StateFlow value = (viewModelLocal != null) ? viewModelLocal.getTotalVisibleFlow() : null;
                p6.l.b(this, 1, value);

                boolean totalVisible = p6.k.q((value != null) ? (Boolean) value.getValue() : null);

                if ((dirtyFlagsLocal & 386L) != 0) {
                    dirtyFlagsLocal |= (totalVisible ? 1024L : 512L);
                }

                // The color is light_gray_900 when the total is visible and light_alert otherwise.
                // It is applied separately from the text, under 386 rather than 385.
                colorCs = p6.k.f(memoCountText, totalVisible ? R.color.light_gray_900 : R.color.light_alert);
            }
            if ((dirtyFlagsLocal & 388L) != 0) {

                kotlinx.coroutines.flow.StateFlow value = (viewModelLocal != null) ? viewModelLocal.getNextPageNoFlow() : null;
                p6.l.b(this, 2, value);

                Integer valueInt = (value != null) ? (Integer) value.getValue() : null;

                // Built from the next page number's decimal text followed by the
                // my_collection_count string; a missing value counts as 0.
                countValue = f7.y0_2.k(Integer.toString(valueInt == null ? 0 : valueInt.intValue()))
                        .append(countText.getResources().getString(R.string.my_collection_count)).toString();
            }
            // Skipped when the view model is null, which leaves all three commands null, so the
            // write-out under 384 sets null listeners on the buttons. The codes 4, 2 and 3 reach
            // the listener constructors only on first creation.
            if ((dirtyFlagsLocal & 384L) != 0 && viewModelLocal != null) {
                commandSort = memoClickListener;
                if (commandSort == null) {
                    commandSort = new DebouncedClickListener(4);
                    memoClickListener = commandSort;
                }
                // setPresenter runs on every such pass, so a view model given later through
                // setItems takes over the cached listener.
                commandSort.setPresenter(viewModelLocal);

                commandEdit = editClickListener;
                if (commandEdit == null) {
                    commandEdit = new DebouncedClickListener(2);
                    editClickListener = commandEdit;
                }
                commandEdit.setPresenter(viewModelLocal);

                commandDelete = deleteClickListener;
                if (commandDelete == null) {
                    commandDelete = new DebouncedClickListener(3);
                    deleteClickListener = commandDelete;
                }
                commandDelete.setPresenter(viewModelLocal);
            }
            if ((dirtyFlagsLocal & 392L) != 0) {

                kotlinx.coroutines.flow.StateFlow value = (viewModelLocal != null) ? viewModelLocal.getCanDeleteFlow() : null;
                p6.l.b(this, 3, value);

                boolean valueCl = p6.k.q((value != null) ? (Boolean) value.getValue() : null);

                if ((dirtyFlagsLocal & 392L) != 0) {
                    dirtyFlagsLocal |= (valueCl ? 1048576L : 524288L);
                }

                visibilityA = (valueCl) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlagsLocal & 400L) != 0) {

                kotlinx.coroutines.flow.MutableStateFlow value = (viewModelLocal != null) ? viewModelLocal.getIsEditingState() : null;
                p6.l.b(this, 4, value);

                boolean valueCl = p6.k.q((value != null) ? (Boolean) value.getValue() : null);

                if ((dirtyFlagsLocal & 400L) != 0) {
                    dirtyFlagsLocal |= (valueCl ? 81920L : 40960L);
                }

                // Editing hides checkLayout and shows actionLayout; the two are always opposite.
                visibilityC = (valueCl) ? View.GONE : View.VISIBLE;
                visibilityD = (valueCl) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlagsLocal & 416L) != 0) {

                kotlinx.coroutines.flow.StateFlow value = (viewModelLocal != null) ? viewModelLocal.getListVisibleFlow() : null;
                p6.l.b(this, 5, value);

                boolean valueCl = p6.k.q((value != null) ? (Boolean) value.getValue() : null);

                if ((dirtyFlagsLocal & 416L) != 0) {
                    dirtyFlagsLocal |= (valueCl ? 4096L : 2048L);
                }

                // One flag drives both collectionLayout and editLayout.
                visibilityE = (valueCl) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlagsLocal & 448L) != 0) {

                kotlinx.coroutines.flow.StateFlow value = (viewModelLocal != null) ? viewModelLocal.getAllSelectedFlow() : null;
                p6.l.b(this, 6, value);

                allSelected = p6.k.q((value != null) ? (Boolean) value.getValue() : null);

                if ((dirtyFlagsLocal & 448L) != 0) {
                    dirtyFlagsLocal |= (allSelected ? 4456448L : 2228224L);
                }

                // When all are selected, both images get light_primary_500 and are enabled;
                // otherwise both get light_gray_300 and are disabled.
                colorBack = (allSelected) ? p6.k.f(leadingImage, R.color.light_primary_500) : p6.k.f(leadingImage, R.color.light_gray_300);
                colorCtrl = (allSelected) ? p6.k.f(trailingImage, R.color.light_primary_500) : p6.k.f(trailingImage, R.color.light_gray_300);
            }
        }
        // Each write-out block touches only the views or properties computed under its own mask,
        // so these blocks can run in a different order from the sections above.
        if ((dirtyFlagsLocal & 448L) != 0) {
            leadingImage.setEnabled(allSelected);
            ImageViewUtils.applyColorFilter(leadingImage, colorBack);
            trailingImage.setEnabled(allSelected);
            ImageViewUtils.applyColorFilter(trailingImage, colorCtrl);
        }
        if ((dirtyFlagsLocal & 384L) != 0) {
            // leadingImage gets no listener here; trailingImage takes the edit command and
            // sortButton takes the one built with 4.
            trailingImage.setOnClickListener(commandEdit);
            sortButton.setOnClickListener(commandSort);
            deleteButton.setOnClickListener(commandDelete);
        }
        if ((dirtyFlagsLocal & 416L) != 0) {
            collectionLayout.setVisibility(visibilityE);
            editLayout.setVisibility(visibilityE);
        }
        if ((dirtyFlagsLocal & 392L) != 0) {
            deleteLayout.setVisibility(visibilityA);
        }
        if ((dirtyFlagsLocal & 400L) != 0) {
            checkLayout.setVisibility(visibilityC);
            actionLayout.setVisibility(visibilityD);
        }
        if ((dirtyFlagsLocal & 388L) != 0) {
            qf_2.b(countText, countValue);
        }
        if ((dirtyFlagsLocal & 256L) != 0) {
            // These static texts are written only when bit 256 is set, which only k sets, so
            // setItems does not rewrite them. The limit text is "/" + "10" + ")" = "/10)", and
            // selectText ends in " (".
            qf_2.b(selectText, selectText.getResources().getString(R.string.saved_count_select) + " (");
            qf_2.b(countLimitText, "/" + Integer.toString(10) + ")");
        }
        if ((dirtyFlagsLocal & 385L) != 0) {
            qf_2.b(memoCountText, memoCountValue);
        }
        if ((dirtyFlagsLocal & 386L) != 0) {
            memoCountText.setTextColor(colorCs);
        }
    }
    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 256 sits in every section mask, so the first pass after the constructor runs all
                // sections and writes the static texts even before any view model is set.
                dirtyFlags = 256L;
        }
        p();
    }

    @Override
    public final boolean t(Object variable) {
        // No variable is accepted through this path; the view model arrives only via setItems.
        return false;
    }

    @Override
    public final void setItems(MemoListViewModel Items) {
        this.viewModel = Items;
        synchronized(this) {
            // ORs 128 into the existing bits, so a flow change reported before this call still
            // counts.
            dirtyFlags |= 128L;
        }
        a(64);
        p();
    }

    // Field id 0 stands for "any property changed".
    @Override
    public final boolean n(int localFieldId, int fieldId, Object observable) {
        // Local ids 0 to 6 are the flows as numbered in c, and each handler sets bit 1 <<
        // localFieldId. For example, id 4 (isEditing) sets 0x10, which matches mask 400 = 16 | 128
        // | 256.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelMemoCountFlow(fieldId);
        case 1 :
            return onChangeViewModelTotalVisibleFlow(fieldId);
        case 2 :
            return onChangeViewModelNextPageNoFlow(fieldId);
        case 3 :
            return onChangeViewModelCanDeleteFlow(fieldId);
        case 4 :
            return onChangeViewModelIsEditingState(fieldId);
        case 5 :
            return onChangeViewModelListVisibleFlow(fieldId);
        case 6 :
            return onChangeViewModelAllSelectedFlow(fieldId);
        }
        return false;
    }
    /**
     * Each handler accepts only field id 0 and returns false for any other, leaving the bits
     * untouched.
     */
    private boolean onChangeViewModelMemoCountFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalVisibleFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextPageNoFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDeleteFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListVisibleFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllSelectedFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
