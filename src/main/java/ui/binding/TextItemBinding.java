/*
 * Holds a single text view and binds no data to it. A pass only clears mDirtyFlags. requestRebind
 * sets bit 1, so hasPendingBindings reports true until that pass runs. setVariable accepts any
 * value without storing it.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import base.LayoutBinding;
import layouts.IncludedLayoutInfo;

public final class TextItemBinding extends LayoutBinding {
   public static final int STATIC_FLAG;
   public long mDirtyFlags;
   public final TextView nameText;

   static {
      STATIC_FLAG = 0;
   }

   public TextItemBinding(View view) {
      // One slot, which the constructor casts to the TextView kept in nameText.
      this(view, LayoutBinding.mapBindings(view, 1, (IncludedLayoutInfo)null, (SparseIntArray)null));
   }

   private TextItemBinding(View view, Object[] bindings) {
      super(null, view, 0);
      final TextView text = (TextView) bindings[0];
      this.nameText = text;
      this.mDirtyFlags = -1L;
      this.nameText.setTag(null);
      setRootTag(view);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
         // Nothing is written to the view, so text has to be set directly through nameText.
         return;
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
         this.mDirtyFlags = 1L;
      }

      scheduleRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean setVariable(Object variable) {
      return true;
   }
}
