/*
 * Binds an expandable spot section to a SectionManageInfoList. The section name goes to the name
 * text and to the label of actionBinding. The right button and the two included tab bindings are
 * shown or hidden from the model, and both tabs are flushed after each pass. setViewModel sets bit
 * 4 and invalidateAll sets bit 8, and executeBindings applies the model when either bit is set.
 * Pending checks, invalidation and the lifecycle owner are forwarded to both includes.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.toyota.myroute.R;

import app.banner.SectionManageInfoList;
import app.binding.BaseBinding;
import app.databinding.includes.LayoutIncludes;
import androidx.lifecycle.LifecycleOwner;
import app.spot.SpotCategoryInfo;
import app.ui7.BindingAdapters;

public final class SpotSectionBinding extends ExpandableListBinding {
	public static final LayoutIncludes includes = new LayoutIncludes(13, 20);
	public static final SparseIntArray idMap;
	public long dirtyFlags = -1L;

	static {
		// Layout indices 1 and 2 each include one tab layout, into slots 6 and 5. The constructor
		// casts these slots to the two tab binding types.
		includes.setIncludes(1, new String[]{"layout_section_antenna_select_tab"}, new int[]{6}, new int[]{R.layout.layout_section_antenna_select_tab});
		includes.setIncludes(2, new String[]{"layout_section_nearby_spot_select_tab"}, new int[]{5}, new int[]{R.layout.layout_section_nearby_spot_select_tab});
		idMap = new SparseIntArray();
		// Slots 7 to 12 are found by id. Slots 0 to 4 are the views whose tags the constructor
		// clears.
		idMap.put(R.id.list_spot_child, 9);
		idMap.put(R.id.section_header_icon, 7);
		idMap.put(R.id.section_name_area, 8);
		idMap.put(R.id.common_section_progress, 11);
		idMap.put(R.id.common_section_progress_group, 10);
		idMap.put(R.id.around_section_empty, 12);
	}

	public SpotSectionBinding(View root) {
		this(root, BaseBinding.mapBindings(root, 13, includes, idMap));
	}

	private SpotSectionBinding(View root, Object[] bindings) {
		super(null, root, ((LinearLayout)bindings[12]), ((TextView)bindings[4]), ((LinearLayout)bindings[10]), ((RecyclerView)bindings[9]), ((LinearLayout)bindings[2]), ((AppCompatImageView)bindings[7]), ((TextView)bindings[3]), ((LinearLayout)bindings[8]), ((ConstraintLayout)bindings[1]), ((ButtonBinding2)bindings[6]), ((ActionButtonBinding)bindings[5]));
		this.rightButtonLayout.setTag(null);
		this.contentLayout.setTag(null);
		((LinearLayout)bindings[0]).setTag(null);
		this.sectionNameText.setTag(null);
		this.tabContainer.setTag(null);
		if(this.buttonBinding != null) {
			this.buttonBinding.j = this;
		}

		if(this.actionBinding != null) {
			this.actionBinding.j = this;
		}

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

		SectionManageInfoList info = this.viewModel;
		// Bit 4 comes from setViewModel and bit 8 from invalidateAll. Either one recomputes all
		// the model-driven values.
		long infoDirty = dirty & 12L;
		String sectionName = null;
		int rightButtonVisibility = 0;
		int nearbyTabVisibility;
		int channelsTabVisibility;
		if(infoDirty != 0L) {
			boolean channelsTabVisible;
			List<SpotCategoryInfo> spotCategoryInfoList;
			boolean rightButtonVisible;
			if(info != null) {
				channelsTabVisible = info.getChannelsTabVisible();
				sectionName = info.getSectionName();
				spotCategoryInfoList = info.getSpotCategoryInfoList();
				rightButtonVisible = info.getRightButtonVisible();
			}
			else {
				// With no model, the name is cleared and the right button and both tabs are
				// hidden.
				sectionName = null;
				spotCategoryInfoList = null;
				rightButtonVisible = false;
				channelsTabVisible = false;
			}

			if(infoDirty != 0L) {
				dirty |= channelsTabVisible ? 512L : 256L;
			}

			if((dirty & 12L) != 0L) {
				dirty |= rightButtonVisible ? 32L : 16L;
			}

			channelsTabVisibility = channelsTabVisible ? View.VISIBLE : View.GONE;
			rightButtonVisibility = rightButtonVisible ? View.VISIBLE : View.GONE;
			// A null category list counts as size 0. A model with 3 categories shows
			// actionBinding's tab, and one with 0 categories or a null list hides it.
			boolean hasSpotCategories = (spotCategoryInfoList != null ? spotCategoryInfoList.size() : 0) != 0;
			if((dirty & 12L) != 0L) {
				dirty |= hasSpotCategories ? 128L : 64L;
			}

			nearbyTabVisibility = hasSpotCategories ? View.VISIBLE : View.GONE;
		}
		else {
			// These defaults are never applied, because the view updates below use the same bit
			// test.
			channelsTabVisibility = 0;
			nearbyTabVisibility = 0;
		}

		if((dirty & 12L) != 0L) {
			this.rightButtonLayout.setVisibility(rightButtonVisibility);
			BindingAdapters.setText(this.sectionNameText, sectionName);
			this.buttonBinding.rootView.setVisibility(channelsTabVisibility);
			this.actionBinding.rootView.setVisibility(nearbyTabVisibility);
			// The section name also becomes actionBinding's label, so the label updates together
			// with the name text.
			this.actionBinding.setLabel(sectionName);
		}

		// Both includes are flushed on every pass, even when this binding had nothing dirty.
		this.actionBinding.executePendingBindings();
		this.buttonBinding.executePendingBindings();
	}

	@Override  // app.binding.BaseBinding
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if(this.dirtyFlags != 0L) {
				return true;
			}
		}

		if(this.actionBinding.hasPendingBindings()) {
			return true;
		}

		if(this.buttonBinding.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override  // app.binding.BaseBinding
	public final void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 8L;
		}

		// Both includes are invalidated before the rebind request, so one pass redraws all three
		// bindings.
		this.actionBinding.invalidateAll();
		this.buttonBinding.invalidateAll();
		this.requestRebind();
	}

	@Override  // app.binding.BaseBinding
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		// Local id 1 with change 0 sets bit 2, and local id 0 with change 0 sets bit 1. Anything
		// else returns false.
		if(localFieldId != 0) {
			if(localFieldId == 1) {
				if(fieldId == 0) {
					synchronized(this) {
						this.dirtyFlags |= 2L;
						return true;
					}
				}
			}
		}
		else {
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
		this.actionBinding.setLifecycleOwner(owner);
		this.buttonBinding.setLifecycleOwner(owner);
	}

	@Override  // app.binding.BaseBinding
	public final boolean setVariable(Object value) {
		return false;
	}

	@Override  // ui.binding.ExpandableListBinding
	public final void setViewModel(SectionManageInfoList info) {
		// The model is stored before bit 4 is set, so the scheduled rebind reads it.
		this.viewModel = info;
		synchronized(this) {
			this.dirtyFlags |= 4L;
		}

		this.notifyPropertyChanged(65);
		this.requestRebind();
	}
}
