/*
 * Shows a ContentsDetail as a checkable card. The name goes to the label, and the selected flag
 * chooses both the check icon and the card's stroke color. setItem stores the item, sets bit 1 and
 * schedules a pass, and requestRebind sets bit 2. executeBindings snapshots and clears the mask
 * under the lock and updates the three views only when either bit was set.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.ui7.BindingAdapters;
import base.LayoutBinding;
import app.select.ContentsDetail;
import layouts.IncludedLayoutInfo;
import app.ui8.StringUtils;

import jp.co.toyota.myroute.R;

public final class CheckableCardBinding extends LayoutBinding {
   public static final int STATIC_FLAG;
   public ContentsDetail item;
   public final MaterialCardView card;
   public long mDirtyFlags;
   public final ImageView icon;
   public final TextView label;

   static {
      STATIC_FLAG = 0;
   }

   public CheckableCardBinding(View view) {
      // Four slots and no id map: the private constructor casts slot 0 to the root LinearLayout,
      // slot 1 to the card, slot 2 to the icon and slot 3 to the label.
      this(view, LayoutBinding.mapBindings(view, 4, (IncludedLayoutInfo)null, (SparseIntArray)null));
   }

   private CheckableCardBinding(View view, Object[] views) {
      super(null, view, 0);
      final MaterialCardView cardView = (MaterialCardView)views[1];
      this.card = cardView;
      this.mDirtyFlags = -1L;
      ((LinearLayout)views[0]).setTag(null);
      this.icon = (ImageView)views[2];
      this.icon.setTag(null);
      this.label = (TextView)views[3];
      this.label.setTag(null);
      this.card.setTag(null);
      setRootTag(view);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ContentsDetail item = this.item;
      long itemChanged = dirtyFlags & 3L;
      int strokeColor = 0;
      String name = null;
      Drawable checkIcon = null;
      if(itemChanged != 0L) {
         boolean selected = false;
         // A null item leaves selected false and name null, so the card shows the unchecked icon,
         // the not-selected border and a null label text.
         if(item != null) {
            name = item.getName();
            selected = item.getSelectedFlg();
         }

         if(itemChanged != 0L) {
            dirtyFlags |= selected ? 40L : 20L;
         }

         // Example: getSelectedFlg() true gives ic_checked and the selected border color; false
         // gives ic_unchecked and the not-selected border.
         checkIcon = StringUtils.getDrawable(this.icon.getContext(), selected ? R.drawable.ic_checked : R.drawable.ic_unchecked);
         strokeColor = LayoutBinding.getColorFromResource(this.card, selected ? R.color.contents_is_selected_border : R.color.contents_not_selected_border);
      } else {
         name = null;
      }

      if((dirtyFlags & 3L) != 0L) {
         this.icon.setImageDrawable(checkIcon);
         BindingAdapters.setText(this.label, name);
         this.card.setStrokeColor(strokeColor);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void requestRebind() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      scheduleRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   public final void setItem(ContentsDetail item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(12);
      this.scheduleRebind();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Returns false for every variable, so the item can only be supplied through setItem.
      return false;
   }
}
