/*
 * Wraps an included image-border layout inside a frame and holds a divider, but binds no data of
 * its own. Every rebind request, pending check and lifecycle owner is forwarded to the included
 * binding in headerBinding, so that child must be present once construction ends. mDirtyFlags only
 * records that a pass is due: executeBindings clears it and then runs the child's pending
 * bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.LayoutBinding;
import layouts.IncludedLayoutInfo;
import androidx.lifecycle.LifecycleOwner;

import jp.co.toyota.myroute.R;

public final class CouponTicketBinding extends ViewPairBinding {
   public static final IncludedLayoutInfo storage = new IncludedLayoutInfo(8, 20);
   public static final SparseIntArray VIEW_IDS;
   public long mDirtyFlags = -1L;

   static {
      // Registers one layout included inside view 1, whose binding is placed in slot 2; the
      // constructor casts that slot to AbstractCardBinding.
      storage.setIncludes(1, new String[]{"layout_vertical_round_border_image_view"}, new int[]{2}, new int[]{R.layout.layout_vertical_round_border_image_view});
      // The id map fills slots 3 to 7, and only slot 3, the divider, is passed on to the parent.
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.divider, 3);
      VIEW_IDS.put(R.id.tv_ticket_tag, 4);
      VIEW_IDS.put(R.id.coupon_title, 5);
      VIEW_IDS.put(R.id.group_name, 6);
      VIEW_IDS.put(R.id.discount_tag, 7);
   }

   public CouponTicketBinding(View view) {
      this(view, LayoutBinding.mapBindings(view, 8, storage, VIEW_IDS));
   }

   private CouponTicketBinding(View view, Object[] views) {
      super(null, view, (AbstractCardBinding)views[2], (View)views[3], (FrameLayout)views[1]);
      LayoutBinding header = this.headerBinding;
      if(header != null) {
         header.j = this;
      }

      this.secondView.setTag(null);
      ((LinearLayout)views[0]).setTag(null);
      setRootTag(view);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // The child's pending work is flushed on every pass, whatever bits were set here.
      this.headerBinding.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Reports pending work when either this binding or the included one has any.
      if(this.headerBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void requestRebind() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.headerBinding.requestRebind();
      scheduleRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Only local field 0 with field id 0 sets bit 1 and returns true; every other change returns
      // false.
      if(localFieldId == 0) {
         AbstractCardBinding imageBinding = (AbstractCardBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // The included binding is given the same owner as this one.
      this.headerBinding.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Accepts any variable and stores nothing.
      return true;
   }
}
