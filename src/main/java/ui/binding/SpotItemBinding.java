/*
 * Shows one AvailableNumber as a row. The number goes to titleView, or a dash when it is missing,
 * the name goes to subtitleView, and the itemIndex value tints the spot icon. Bits are 1 for
 * setItem, 2 for setItemIndex and 4 for requestRebind. executeBindings snapshots and clears them
 * under the lock, redoes the text for bits 1 or 4 and the tint for bits 2 or 4, so changing only
 * the index leaves the text alone.
 */
package ui.binding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui7.BindingAdapters;
import base.LayoutBinding;
import layouts.IncludedLayoutInfo;
import ticket.AvailableNumber;

import jp.co.toyota.myroute.R;

public final class SpotItemBinding extends DetailHeaderBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;
   public final AppCompatImageView spotIcon;

   static {
      VIEW_IDS.put(R.id.divider, 4);
   }

   public SpotItemBinding(View view) {
      this(view, LayoutBinding.mapBindings(view, 5, (IncludedLayoutInfo)null, VIEW_IDS));
   }

   private SpotItemBinding(View view, Object[] views) {
      // The divider in slot 4, mapped by id, and the text views in slots 1 and 2 go to the parent;
      // the icon in slot 3 is kept in this class.
      super(null, view, (View)views[4], (TextView)views[1], (TextView)views[2]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag(null);
      this.spotIcon = (AppCompatImageView)views[3];
      this.spotIcon.setTag(null);
      this.titleView.setTag(null);
      this.subtitleView.setTag(null);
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

      AvailableNumber item = this.item;
      int itemIndex = this.itemIndex;
      long itemChanged = dirtyFlags & 5L;
      int defaultNum = 0;
      String numText = null;
      Integer num;
      String name;
      boolean numMissing;
      if(itemChanged != 0L) {
         // A null item gives a null number and name, so the row shows the dash and a null
         // subtitle.
         if(item != null) {
            num = item.getNum();
            name = item.getName();
         } else {
            name = null;
            num = null;
         }

         numMissing = num == null;
         if(itemChanged != 0L) {
            if(numMissing) {
               // Bit 16 marks a missing number and bit 8 a present one; only bit 8 lets the number
               // be formatted below.
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }
      } else {
         numMissing = false;
         name = null;
         num = null;
      }

      long indexChanged = dirtyFlags & 6L;
      // Example: getNum() returning 12 gives "12"; when the number is missing nothing is formatted
      // and the dash is used instead.
      String formattedNum = (dirtyFlags & 8L) != 0L ? Integer.toString(num != null ? num.intValue() : defaultNum) : null;
      long textChanged = dirtyFlags & 5L;
      if(textChanged != 0L) {
         // a missing number is shown as a dash
         numText = numMissing ? "-" : formattedNum;
      }

      // itemIndex is used directly as the tint color value; below API 21 no tint is applied.
      if(indexChanged != 0L && LayoutBinding.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         this.spotIcon.setBackgroundTintList(ColorStateList.valueOf(itemIndex));
      }

      if(textChanged != 0L) {
         BindingAdapters.setText(this.titleView, numText);
         BindingAdapters.setText(this.subtitleView, name);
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
         this.mDirtyFlags = 4L;
      }

      scheduleRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void setItem(AvailableNumber item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(44);
      this.scheduleRebind();
   }

   @Override
   public final void setItemIndex(int itemIndex) {
      this.itemIndex = itemIndex;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(59);
      this.scheduleRebind();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Only the item can be set this way; the index needs setItemIndex.
      this.setItem((AvailableNumber)variable);
      return true;
   }
}
