/*
 * Binds one text label in a ConstraintLayout row to the text of a DropDownItem. The label is
 * written only when executeBindings finds dirty bit 1 or 2 set. invalidateAll, which the
 * constructor calls, is what sets bit 2, so textSource must be assigned before that rebind runs
 * for its text to appear.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.BaseBinding;
import app.facility.ui.DropDownItem;
import app.ui7.BindingAdapters;

public final class CampaignsAdapter extends BaseBinding {
	public static final int NO_ID = 0;
	public long dirtyFlags;
	public final TextView label;

	public DropDownItem textSource;

	public CampaignsAdapter(View root) {
		// mapBindings fills two slots here: slot 0 is the root ConstraintLayout and slot 1 is the
		// label, so no include or id map is needed.
		this(root, BaseBinding.mapBindings(root, 2, null, null));
	}

	private CampaignsAdapter(View root, Object[] bindings) {
		super(null, root, 0);
		this.label = (TextView)bindings[1];
		this.dirtyFlags = -1L;
		((ConstraintLayout)bindings[0]).setTag(null);
		this.label.setTag(null);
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

		DropDownItem textSource = this.textSource;
		long textDirty = dirty & 3L;
		// A null textSource yields null text, and that null is still passed to setText whenever
		// the bits are dirty.
		String str = textDirty != 0L && textSource != null ? textSource.getText() : null;
		if(textDirty != 0L) {
			BindingAdapters.setText(this.label, str);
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
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override  // app.binding.BaseBinding
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	@Override  // app.binding.BaseBinding
	public final boolean setVariable(Object value) {
		return false;
	}
}
