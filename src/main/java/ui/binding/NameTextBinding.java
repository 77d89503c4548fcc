/*
 * Puts the text of a TextItem into a single text view. setVariable stores the item, sets bit 1 and
 * schedules a pass, and requestRebind sets bit 2. executeBindings snapshots and clears the mask
 * under the lock and sets the text only when either bit was set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui7.BindingAdapters;
import base.LayoutBinding;
import layouts.IncludedLayoutInfo;
import app.model.TextItem;

public final class NameTextBinding extends LayoutBinding {
   public static final int STATIC_FLAG;
   public TextItem nameInfo;
   public final TextView nameView;
   public long mDirtyFlags;

   static {
      STATIC_FLAG = 0;
   }

   public NameTextBinding(View view) {
      // Two slots: slot 0 is the root ConstraintLayout and slot 1 the text view.
      this(view, LayoutBinding.mapBindings(view, 2, (IncludedLayoutInfo)null, (SparseIntArray)null));
   }

   private NameTextBinding(View view, Object[] views) {
      super(null, view, 0);
      final TextView text = (TextView)views[1];
      this.nameView = text;
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag(null);
      this.nameView.setTag(null);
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

      TextItem nameInfo = this.nameInfo;
      long changed = dirtyFlags & 3L;
      // getText is called only when a rebind is due; a null nameInfo passes null to the view.
      String text = changed != 0L && nameInfo != null ? nameInfo.getText() : null;
      if(changed != 0L) {
         BindingAdapters.setText(this.nameView, text);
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

   @Override
   public final boolean setVariable(Object variable) {
      // Any variable is cast to TextItem, so another type throws ClassCastException; this is the
      // only way to set nameInfo besides the public field.
      this.nameInfo = (TextItem)variable;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(44);
      this.scheduleRebind();
      return true;
   }
}
