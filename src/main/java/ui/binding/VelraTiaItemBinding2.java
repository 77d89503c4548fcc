/*
 * Binds a collection row that shows a source name and body text, both taken from the
 * VelraTiaContentInfo of a MyCollectionInfo. The row also carries a delete checkbox, a swipe area
 * and an included round-border image binding. setDataSource sets bit 2 and invalidateAll sets bit
 * 8. executeBindings rewrites both texts when either bit is set and then flushes the included
 * binding. inflate builds a row from its layout and wraps it in a new binding.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import jp.co.toyota.myroute.R;

import zallato.fun.myroute.data.entity.common.VelraTiaContentInfo;

import app.binding.BaseBinding;
import app.collection.MyCollectionInfo;
import app.databinding.includes.LayoutIncludes;
import app.progress.RemoveItemBinding;
import app.ui7.BindingAdapters;

public final class VelraTiaItemBinding2 extends CheckableItemBinding2 {
    public static final LayoutIncludes includes = new LayoutIncludes(10, 20);
    public static final SparseIntArray idMap;

    public long dirtyFlags = -1L;
    public final FrameLayout layout;

    static {
        // Layout index 1 includes the round-border image layout into slot 5, which the constructor
        // casts to AbstractCardBinding.
        includes.setIncludes(1, new String[] {"layout_vertical_round_border_image_view"}, new int[] {5}, new int[] {R.layout.layout_vertical_round_border_image_view});
        idMap = new SparseIntArray();
        // Slots 4 and 6 to 9 are found by id. Slot 4, the swipe-delete view, is wrapped with
        // RemoveItemBinding.bind only when present, so the binding passed up may be null.
        idMap.put(R.id.swipe_delete, 4);
        idMap.put(R.id.swipe_view, 6);
        idMap.put(R.id.ch_delete_check, 7);
        idMap.put(R.id.tv_mycollection_article_title, 8);
        idMap.put(R.id.divider, 9);
    }

    public VelraTiaItemBinding2(View root) {
        this(root, BaseBinding.mapBindings(root, 10, includes, idMap));
    }

    /** Inflates the collection's article row (item_my_collection_list_favorite_article) and binds it. */
    public static VelraTiaItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added by hand, so a non-null parent
        // still supplies layout params. parent must be non-null when attachToParent is true,
        // because addView is then called on it.
        View view = inflater.inflate(R.layout.item_my_collection_list_favorite_article, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new VelraTiaItemBinding2(view);
    }

    private VelraTiaItemBinding2(View root, Object[] bindings) {
        super(root, ((CheckBox) bindings[7]), ((LinearLayout) bindings[6]), ((TextView) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[8]), ((AbstractCardBinding) bindings[5]), (bindings[4] != null ? RemoveItemBinding.bind(((View) bindings[4])) : null), null);
        if(this.includedBinding != null) {
            this.includedBinding.j = this;
        }

        this.layout = (FrameLayout) bindings[0];
        this.layout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.sourceNameText.setTag(null);
        this.bodyTextView.setTag(null);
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

        MyCollectionInfo info = this.dataSource;
        // Bit 2 comes from setDataSource and bit 8 from invalidateAll. Either one rewrites both
        // texts.
        long infoDirty = dirty & 10L;
        String sourceName = null;
        String bodyText;
        if(infoDirty != 0L) {
            VelraTiaContentInfo contentInfo;
            if(info != null) {
                contentInfo = info.getVelraTiaContentInfo();
            }
            else {
                contentInfo = null;
            }

            // A null info or a null content object leaves both texts null, and null is still
            // written to both views.
            if(contentInfo != null) {
                bodyText = contentInfo.getBodyText();
                sourceName = contentInfo.getSourceName();
            }
            else {
                bodyText = null;
            }
        }
        else {
            bodyText = null;
        }

        if(infoDirty != 0L) {
            BindingAdapters.setText(this.sourceNameText, sourceName);
            BindingAdapters.setText(this.bodyTextView, bodyText);
        }

        // The include is flushed on every pass, so the image binding updates even when this row's
        // texts are unchanged.
        this.includedBinding.executePendingBindings();
    }

    @Override  // app.binding.BaseBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding also makes this row pending.
        if(this.includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // app.binding.BaseBinding
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        // Invalidating the include first means a single rebind redraws the image binding as well.
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override  // app.binding.BaseBinding
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only change id 0 from local id 0 is accepted: it marks bit 1 and returns true.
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
        // The owner is passed on so the included binding uses the same lifecycle.
        this.includedBinding.setLifecycleOwner(owner);
    }

    @Override  // app.binding.BaseBinding
    public final boolean setVariable(Object value) {
        return false;
    }

    @Override  // ui.binding.CheckableItemBinding2
    public final void setDataSource(MyCollectionInfo info) {
        // The info is stored before bit 2 is marked, so the scheduled rebind reads it.
        this.dataSource = info;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(65);
        this.requestRebind();
    }
}
