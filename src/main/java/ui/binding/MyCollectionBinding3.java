/*
 * Binds a saved-collection list screen to a WantToGoUiState. It toggles the list, empty and header
 * sections, shows the total count and a selected-of-ten counter, and colors and enables the check
 * and settings icons by selection size. It also configures an included bar-header binding held as
 * playerControl. setItems stores the state and sets bit 2, while invalidateAll sets bit 4.
 * executeBindings recomputes the state-driven views on bit 2 or 4, and wires click listeners and
 * fixed header content only on bit 4. Every pass ends by flushing playerControl, and pending
 * checks, invalidation and the lifecycle owner are forwarded to it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import jp.co.toyota.myroute.R;

import app.binding.BaseBinding;
import app.databinding.includes.LayoutIncludes;
import androidx.lifecycle.LifecycleOwner;
import app.nav.ClickHandler;
import app.progress.PlayerControlHolder;
import app.ui7.BindingAdapters;
import app.ui8.ImageViewUtils;
import app.ui8.StringUtils;
import wanttogo.WantToGoUiState;

public final class MyCollectionBinding3 extends ListBinding {
    public static final LayoutIncludes includes = new LayoutIncludes(16, 20);
    public static final SparseIntArray idMap;

    public final ImageView ivCheckMyCollection;
    public final ImageView ivSettingMyCollection;
    public final LinearLayout layout;
    public final LinearLayout llEmpty;
    public final LinearLayout llMyCollection;
    public final LinearLayout llWantToGo;
    public final ConstraintLayout myCollectionHeader;
    public final TextView tvCount;
    public final AppCompatButton tvSelect;
    public final LinearLayout tvSelectAreaHeader;
    public final TextView tvSelectHeader;
    public final TextView tvTitle;
    public final TextView tvTotalCount;

    public final ClickHandler mListViewModelProcessSelectAllClickOnClick;
    public final ClickHandler mListViewModelWantToGoFlickClickOnAnchorListOnClick;
    public final ClickHandler mViewModelEditClickOnAnchorListOnClick;
    public final ClickHandler mViewModelSelectClickOnAnchorListOnClick;

    /**
     * The field starts at -1, but the constructor's invalidateAll call overwrites it with 4, so
     * the first executeBindings runs both the state block and the one-time setup.
     */
    public long dirtyFlags = -1L;

    static {
        // Layout index 0 includes layout_bar_header_common into slot 14, which the constructor
        // casts to PlayerControlHolder and passes up as playerControl.
        includes.setIncludes(0, new String[] {"layout_bar_header_common"}, new int[] {14}, new int[] {R.layout.layout_bar_header_common});
        idMap = new SparseIntArray();
        // wantToGoList gets slot 15, which is the RecyclerView handed to the superclass. Slots 1
        // to 13 are the views the constructor picks up and whose tags it clears.
        idMap.put(R.id.wantToGoList, 15);
    }

    public MyCollectionBinding3(View root) {
        this(root, BaseBinding.mapBindings(root, 16, includes, idMap));
    }

    private MyCollectionBinding3(View root, Object[] bindings) {
        super(null, root, ((PlayerControlHolder) bindings[14]), ((RecyclerView) bindings[15]));
        ((LinearLayout) bindings[0]).setTag(null);
        this.layout = (LinearLayout) bindings[1];
        this.layout.setTag(null);
        this.ivCheckMyCollection = (ImageView) bindings[10];
        this.ivCheckMyCollection.setTag(null);
        this.ivSettingMyCollection = (ImageView) bindings[11];
        this.ivSettingMyCollection.setTag(null);
        this.myCollectionHeader = (ConstraintLayout) bindings[12];
        this.myCollectionHeader.setTag(null);
        this.llEmpty = (LinearLayout) bindings[13];
        this.llEmpty.setTag(null);
        this.llMyCollection = (LinearLayout) bindings[2];
        this.llMyCollection.setTag(null);
        this.llWantToGo = (LinearLayout) bindings[3];
        this.llWantToGo.setTag(null);
        this.tvCount = (TextView) bindings[4];
        this.tvCount.setTag(null);
        this.tvSelect = (AppCompatButton) bindings[5];
        this.tvSelect.setTag(null);
        this.tvSelectAreaHeader = (LinearLayout) bindings[6];
        this.tvSelectAreaHeader.setTag(null);
        this.tvSelectHeader = (TextView) bindings[7];
        this.tvSelectHeader.setTag(null);
        this.tvTitle = (TextView) bindings[8];
        this.tvTitle.setTag(null);
        this.tvTotalCount = (TextView) bindings[9];
        this.tvTotalCount.setTag(null);
        if(this.playerControl != null) {
            this.playerControl.j = this;
        }

        this.setRootView(root);
        // Each handler gets this binding and a distinct id from 1 to 4. They are built once here
        // and attached in executeBindings only when bit 4 is set.
        this.mListViewModelProcessSelectAllClickOnClick = new ClickHandler(this, 2);
        this.mListViewModelWantToGoFlickClickOnAnchorListOnClick = new ClickHandler(this, 1);
        this.mViewModelEditClickOnAnchorListOnClick = new ClickHandler(this, 4);
        this.mViewModelSelectClickOnAnchorListOnClick = new ClickHandler(this, 3);
        this.invalidateAll();
    }

    @Override  // app.binding.BaseBinding
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        WantToGoUiState state = this.items;
        // Bit 2 comes from setItems and bit 4 from invalidateAll. Either one recomputes every
        // state-driven value below.
        long stateDirty = dirty & 6L;
        boolean selectionValid;
        int layoutVisibility;
        int headerVisibility;
        int wantToGoVisibility;
        int emptyVisibility;
        int selectAreaVisibility;
        String selectedCountText;
        String countText;
        String maxCountText;
        int selectedCountColor;
        int settingIconColor;
        int checkIconColor;
        boolean isLoading;
        if(stateDirty != 0L) {
            boolean isEdit;
            boolean loadingWithoutItems;
            boolean itemsEmpty;
            int maxCount;
            boolean withinLimit;
            int totalCount;
            int selectedCount;
            if(state != null) {
                isEdit = state.isEdit;
                selectionValid = true;
                // This is true only while the state is loading and no list has arrived yet, and it
                // hides the main layout. Once items is non-null, even if empty, the layout shows
                // again.
                loadingWithoutItems = state.isLoading && state.items == null;
                Collection<?> items = (Collection<?>) state.items;
                // A null list counts as empty. In that case the header shows, and llEmpty and
                // llMyCollection are both hidden.
                itemsEmpty = items == null || items.isEmpty();
                // The selection cap is fixed at 10, and the displayed /10) text is built from this
                // value.
                maxCount = 10;
                withinLimit = state.checkedItems.size() <= 10;
                totalCount = state.totalCount;
                selectedCount = state.checkedItems.size();
                // selectionValid requires between 1 and 10 checked items. For example, 0 checked
                // or 11 checked both disable the check and settings icons and give them the
                // gray_300 color, while 3 checked enables them in primary_500.
                if(state.checkedItems.size() > 10 || ((Collection<?>) state.checkedItems).isEmpty()) {
                    selectionValid = false;
                }

                isLoading = state.isLoading;
            }
            else {
                // Without a state, every flag is false and the counts are 0. The list shows, the
                // header hides, the counter reads 0 and /0), both icons are disabled, and
                // withinLimit false gives the count the light_alert color.
                isLoading = false;
                totalCount = 0;
                selectedCount = 0;
                isEdit = false;
                loadingWithoutItems = false;
                selectionValid = false;
                itemsEmpty = false;
                withinLimit = false;
                maxCount = 0;
            }

            if(stateDirty != 0L) {
                dirty |= isEdit ? 65600L : 32800L;
            }

            if((dirty & 6L) != 0L) {
                dirty |= loadingWithoutItems ? 1024L : 512L;
            }

            if((dirty & 6L) != 0L) {
                dirty |= itemsEmpty ? 278528L : 139264L;
            }

            if((dirty & 6L) != 0L) {
                dirty |= withinLimit ? 256L : 128L;
            }

            if((dirty & 6L) != 0L) {
                dirty |= selectionValid ? 4112L : 2056L;
            }

            // The select header and the want-to-go row are never shown together.
            selectAreaVisibility = isEdit ? View.VISIBLE : View.GONE;
            wantToGoVisibility = isEdit ? View.GONE : View.VISIBLE;
            layoutVisibility = loadingWithoutItems ? View.GONE : View.VISIBLE;
            emptyVisibility = itemsEmpty ? View.GONE : View.VISIBLE;
            headerVisibility = itemsEmpty ? View.VISIBLE : View.GONE;
            // The selected count is colored by the cap: 3 checked keeps light_gray_900, while 11
            // checked switches to light_alert.
            selectedCountColor = BaseBinding.getColorFromResource(this.tvTitle, withinLimit ? R.color.light_gray_900 : R.color.light_alert);
            String totalCountText = Integer.toString(totalCount);
            selectedCountText = Integer.toString(selectedCount);
            ImageView settingIcon = this.ivSettingMyCollection;
            // Both icons follow the same rule: light_primary_500 when selectionValid is true,
            // light_gray_300 otherwise. Each color is resolved through the icon's own view.
            settingIconColor = selectionValid ? BaseBinding.getColorFromResource(settingIcon, R.color.light_primary_500) : BaseBinding.getColorFromResource(settingIcon, R.color.light_gray_300);
            if(selectionValid) {
                checkIconColor = BaseBinding.getColorFromResource(this.ivCheckMyCollection, R.color.light_primary_500);
            }
            else {
                checkIconColor = BaseBinding.getColorFromResource(this.ivCheckMyCollection, R.color.light_gray_300);
            }

            String maxCountString = Integer.toString(maxCount);
            // For example, totalCount 5 gives "5" followed by the my_collection_count string.
            countText = totalCountText + this.tvCount.getResources().getString(R.string.my_collection_count);
            // Together with tvSelectHeader (the saved_count_select string plus " (") and tvTitle
            // (the selected count), 3 selected reads as the label, then (, 3, /10).
            maxCountText = "/" + maxCountString + ")";
        }
        else {
            // None of these defaults is applied, because the view updates below use the same
            // bit-2-or-4 test.
            selectedCountText = null;
            countText = null;
            maxCountText = null;
            checkIconColor = 0;
            headerVisibility = 0;
            layoutVisibility = 0;
            wantToGoVisibility = 0;
            selectAreaVisibility = 0;
            emptyVisibility = 0;
            selectionValid = false;
            settingIconColor = 0;
            selectedCountColor = 0;
            isLoading = false;
        }

        if((dirty & 6L) != 0L) {
            this.layout.setVisibility(layoutVisibility);
            this.ivCheckMyCollection.setEnabled(selectionValid);
            ImageViewUtils.applyColorFilter(this.ivCheckMyCollection, checkIconColor);
            this.ivSettingMyCollection.setEnabled(selectionValid);
            ImageViewUtils.applyColorFilter(this.ivSettingMyCollection, settingIconColor);
            this.myCollectionHeader.setVisibility(headerVisibility);
            this.llEmpty.setVisibility(emptyVisibility);
            this.llMyCollection.setVisibility(emptyVisibility);
            this.llWantToGo.setVisibility(wantToGoVisibility);
            BindingAdapters.setText(this.tvCount, countText);
            this.tvSelectAreaHeader.setVisibility(selectAreaVisibility);
            BindingAdapters.setText(this.tvTitle, selectedCountText);
            this.tvTitle.setTextColor(selectedCountColor);
            BindingAdapters.setText(this.tvTotalCount, maxCountText);
            // The tertiary control is enabled exactly while the state reports loading.
            this.playerControl.setTertiaryEnabled(isLoading);
        }

        // Bit 4 is set only by invalidateAll. So the listeners, back icon, want_to_go title and
        // fixed enable flags are applied on the first pass and after each full invalidation, not
        // on every setItems.
        if((dirty & 4L) != 0L) {
            this.ivCheckMyCollection.setOnClickListener(this.mViewModelSelectClickOnAnchorListOnClick);
            this.ivSettingMyCollection.setOnClickListener(this.mViewModelEditClickOnAnchorListOnClick);
            this.tvSelect.setOnClickListener(this.mListViewModelProcessSelectAllClickOnClick);
            BindingAdapters.setText(this.tvSelectHeader, (this.tvSelectHeader.getResources().getString(R.string.saved_count_select) + " ("));
            this.playerControl.setPrimaryIcon(StringUtils.getDrawable(this.getRoot().getContext(), R.drawable.ic_common_back));
            this.playerControl.setQuaternaryEnabled(Boolean.TRUE);
            this.playerControl.setPrimaryText(this.getRoot().getResources().getString(R.string.want_to_go));
            this.playerControl.setSecondaryClickListener(this.mListViewModelWantToGoFlickClickOnAnchorListOnClick);
            this.playerControl.setSecondaryEnabled(Boolean.TRUE);
        }

        // This runs on every pass, even when this binding has no dirty bits, so changes pending
        // inside the included header are still flushed.
        this.playerControl.executePendingBindings();
    }

    @Override  // app.binding.BaseBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header also counts, which matches the unconditional flush
        // at the end of executeBindings.
        if(this.playerControl.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // app.binding.BaseBinding
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        // The included header is invalidated before this binding's rebind is requested, so both
        // redraw fully on the next pass.
        this.playerControl.invalidateAll();
        this.requestRebind();
    }

    @Override  // app.binding.BaseBinding
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only change id 0 from local id 0 is accepted: it sets bit 1 and returns true.
        if(localFieldId == 0) {
            if(fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }

        return false;
    }

    @Override  // app.binding.BaseBinding
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is forwarded so the included header observes with the same lifecycle.
        this.playerControl.setLifecycleOwner(owner);
    }

    @Override  // app.binding.BaseBinding
    public final boolean setVariable(Object value) {
        return false;
    }

    @Override  // ui.binding.ListBinding
    public final void setItems(WantToGoUiState state) {
        // The state is stored before the dirty bit is set, so the rebind that requestRebind
        // schedules reads the new value.
        this.items = state;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(61);
        this.requestRebind();
    }
}
