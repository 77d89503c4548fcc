/*
 * Binds a map screen's toolbar button to a RouteSearchViewModel, so the button shows a close icon
 * while the model's primary flag flow is true and a back icon otherwise. setDataSource stores the
 * model, marks bit 2 dirty and schedules a rebind. executeBindings then reads the flow, registers
 * it under local id 0 and sets the icon. Because of that registration, onFieldChange marks bit 1
 * whenever the flow reports change 0. invalidateAll sets bit 4, so any of bits 1, 2 or 4 leads to
 * a fresh icon.
 */
package ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

import app.binding.BaseBinding;
import app.binding.DataBindingUtils;
import app.route.search.RouteSearchViewModel;
import app.ui8.StringUtils;

public final class MapToolbarBinding extends ScrollableScreenBinding {
	/**
	 * Maps view ids to binding slots 2 to 8 out of the 9 that mapBindings reserves. Slot 0 (the
	 * root CoordinatorLayout) and slot 1 (the button) are not listed here.
	 */
	public static final SparseIntArray idMap = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		idMap.put(R.id.buttonMapRelatedAnchored, 2);
		idMap.put(R.id.mapContainer, 3);
		idMap.put(R.id.toolbar, 4);
		idMap.put(R.id.bottom_sheet, 5);
		idMap.put(R.id.bottom_sheet_content, 6);
		idMap.put(R.id.screenshot_scroll_view, 7);
		idMap.put(R.id.screenshot_view, 8);
	}

	public MapToolbarBinding(View root) {
		this(root, BaseBinding.mapBindings(root, 9, null, idMap));
	}

	private MapToolbarBinding(View root, Object[] bindings) {
		// Slot 2 is wrapped with DetailBindingBase.bind only when present, so the detail binding
		// passed up may be null.
		super(null, root, (MaterialButton) bindings[1], (LinearLayout) bindings[5], (ComposeView) bindings[6],
				bindings[2] != null ? DetailBindingBase.bind((View) bindings[2]) : null,
				(ScrollView) bindings[7], (ComposeView) bindings[8], (Toolbar) bindings[4]);
		this.button.setTag(null);
		((CoordinatorLayout) bindings[0]).setTag(null);
		this.setRootView(root);
		this.invalidateAll();
	}

	@Override  // app.binding.BaseBinding
	public final void executeBindings() {
		long dirty;
		synchronized(this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		RouteSearchViewModel viewModel = this.dataSource;
		long viewModelDirty = dirty & 7L;
		Drawable icon = null;
		if(viewModelDirty != 0L) {
			kotlinx.coroutines.flow.MutableStateFlow<Boolean> loadingState;
			if(viewModel != null) {
				loadingState = viewModel.getPrimaryFlagState();
			}
			else {
				loadingState = null;
			}

			// This runs on every dirty pass, including with a null flow when no view model is set.
			// The registration under local id 0 is what onFieldChange checks for.
			DataBindingUtils.setListener(this, 0, loadingState);
			boolean isLoading = BaseBinding.unboxBoolean(loadingState != null ? loadingState.getValue() : null);
			if(viewModelDirty != 0L) {
				dirty |= isLoading ? 16L : 8L;
			}

			// Close icon while loading, back icon otherwise.
			Context context;
			int iconRes;
			if(isLoading) {
				context = this.button.getContext();
				iconRes = R.drawable.ic_common_close;
			}
			else {
				context = this.button.getContext();
				iconRes = R.drawable.ic_common_back;
			}

			icon = StringUtils.getDrawable(context, iconRes);
		}

		// This is the same bit test as the block above, so it runs only when icon was just
		// computed; with no dirty bits the button keeps its last icon.
		if((dirty & 7L) != 0L) {
			this.button.setIcon(icon);
		}
	}

	@Override  // app.binding.BaseBinding
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(this.dirtyFlags == 0L) {
				return false;
			}
		}

		return true;
	}

	@Override  // app.binding.BaseBinding
	public final void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override  // app.binding.BaseBinding
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		// Only change id 0 from local id 0 counts: it sets bit 1 and returns true. Any other
		// change returns false and schedules nothing.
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
	public final boolean setVariable(Object value) {
		return false;
	}

	@Override  // ui.binding.ScrollableScreenBinding
	public final void setDataSource(RouteSearchViewModel viewModel) {
		this.dataSource = viewModel;
		synchronized(this) {
			// The model is stored before bit 2 is set, so the rebind scheduled below reads the new
			// value.
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(64);
		this.requestRebind();
	}
}
