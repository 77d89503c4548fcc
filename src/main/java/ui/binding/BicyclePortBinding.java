/*
 * Binds one BicyclePortInfo onto a port card. Each pass formats the available bicycle and parking
 * counts, the display time, the business name, the opening hours and the port name into text
 * views, and picks a text color for each count. State lives in the mDirtyFlags bitmask:
 * setBicyclePortInfo sets bit 1 and requestRebind sets bit 2. executeBindings takes and clears the
 * mask under the lock, then touches views only when bit 1 or 2 was set. Setters only mark and
 * schedule, so views change later, when the scheduled pass runs.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui7.BindingAdapters;
import base.LayoutBinding;
import layouts.IncludedLayoutInfo;

import jp.co.toyota.myroute.R;

import zallato.fun.myroute.data.entity.ticket.BicyclePortInfo;

public final class BicyclePortBinding extends BicyclePortInfoBinding {
   /**
    * Maps the recycler view's id to slot 7 of the 8-slot array that mapBindings returns and the
    * private constructor reads by index.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.recyclerViewBicycleInfo, 7);
   }

   public BicyclePortBinding(View view) {
      this(view, LayoutBinding.mapBindings(view, 8, (IncludedLayoutInfo)null, VIEW_IDS));
   }

   private BicyclePortBinding(View view, Object[] views) {
      // Slots are handed to the parent in its parameter order, not index order; for example, slot
      // 4 becomes titleText and slot 0 the port layout.
      super(null, view, (TextView)views[4], (TextView)views[5], (LinearLayout)views[0], (TextView)views[1], (TextView)views[6], (TextView)views[3], (TextView)views[2], (RecyclerView)views[7]);
      this.mDirtyFlags = -1L;
      this.titleText.setTag(null);
      this.dateText.setTag(null);
      this.portLayout.setTag(null);
      this.countText.setTag(null);
      this.nameText.setTag(null);
      this.addressText.setTag(null);
      this.statusText.setTag(null);
      setRootTag(view);
      // Replaces the -1 set above with 2, so the first pass runs as a full rebind.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Reading and clearing in one locked step means a setter that runs during a pass either
      // lands in this snapshot or sets a fresh bit and schedules another pass.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      BicyclePortInfo info = this.bicyclePortInfo;
      long infoChanged = dirtyFlags & 3L;
      int bicycleColor = 0;
      String bicycleText = null;
      String bizName;
      String openingHours;
      String portName;
      String parkingText;
      String displayTimeText;
      int parkingColor;
      if(infoChanged != 0L) {
         int avlCycle;
         int avlParking;
         String displayTime = null;
         if(info != null) {
            portName = info.getPortName();
            displayTime = info.getDisplayTime();
            avlCycle = info.getAvlCycle();
            bizName = info.getBizName();
            openingHours = info.getOpeningHours();
            avlParking = info.getAvlParking();
         } else {
            avlParking = 0;
            avlCycle = 0;
            portName = null;
            bizName = null;
            openingHours = null;
         }

         // displayTime is passed as the format argument even when info is null.
         displayTimeText = this.nameText.getResources().getString(R.string.share_map_display_time, displayTime);
         boolean noBicycle = avlCycle == 0;
         // Example: avlCycle 3 fills the string with 3 and makes noBicycle false, so the gray
         // color is chosen below; avlCycle 0 picks the alert color.
         bicycleText = this.titleText.getResources().getString(R.string.share_map_available_bicycle, Integer.valueOf(avlCycle));
         parkingText = this.dateText.getResources().getString(R.string.share_map_available_parking, Integer.valueOf(avlParking));
         boolean noParking = avlParking == 0;
         if(infoChanged != 0L) {
            dirtyFlags |= noBicycle ? 8L : 4L;
         }

         if((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= noParking ? 32L : 16L;
         }

         // counts of zero are shown in the alert color
         bicycleColor = noBicycle ? LayoutBinding.getColorFromResource(this.titleText, R.color.light_alert) : LayoutBinding.getColorFromResource(this.titleText, R.color.light_gray_900);
         parkingColor = noParking ? LayoutBinding.getColorFromResource(this.dateText, R.color.light_alert) : LayoutBinding.getColorFromResource(this.dateText, R.color.light_gray_900);
      } else {
         // These defaults apply only when bits 1 and 2 are both clear, and then the view-update
         // block below is skipped as well, so they never reach a view.
         parkingColor = 0;
         displayTimeText = null;
         parkingText = null;
         portName = null;
         bizName = null;
         openingHours = null;
      }

      // titleText shows the bicycle count, dateText the parking count, countText the business
      // name, nameText the display time, addressText the opening hours and statusText the port
      // name.
      if((dirtyFlags & 3L) != 0L) {
         this.titleText.setTextColor(bicycleColor);
         BindingAdapters.setText(this.titleText, bicycleText);
         this.dateText.setTextColor(parkingColor);
         BindingAdapters.setText(this.dateText, parkingText);
         BindingAdapters.setText(this.countText, bizName);
         BindingAdapters.setText(this.nameText, displayTimeText);
         BindingAdapters.setText(this.addressText, openingHours);
         BindingAdapters.setText(this.statusText, portName);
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
      // No observable fields are registered, so field changes never trigger a rebind.
      return false;
   }

   @Override
   public final void setBicyclePortInfo(BicyclePortInfo info) {
      this.bicyclePortInfo = info;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(44);
      this.scheduleRebind();
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Any variable is cast to BicyclePortInfo, so a value of another type throws
      // ClassCastException, while null is accepted and renders the zero-count state.
      this.setBicyclePortInfo((BicyclePortInfo)variable);
      return true;
   }
}
