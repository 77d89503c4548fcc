/*
 * Fills the included header of a spot list screen. On a full rebind it sets a back icon, shows it
 * and sets a title string; when the item changes or a full rebind runs, it gives the header a
 * click listener built for the current MySpotListViewModel. The model's getClickEnabled observable
 * is registered in local slot 1, and its value is passed to the header's setLoading. Bits are 1
 * for header field changes, 2 for that observable, 4 for setItem and 8 for requestRebind. Every
 * pass ends by flushing the header's own pending bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import base.LayoutBinding;
import layouts.IncludedLayoutInfo;
import androidx.lifecycle.LifecycleOwner;
import app.lifecycle.ext.l0_2;
import app.account.model.MySpotListViewModel;
import app.ui8.StringUtils;

import jp.co.toyota.myroute.R;

public final class MySpotBinding extends ListSectionBinding {
   public static final IncludedLayoutInfo INCLUDES = new IncludedLayoutInfo(5, 20);
   public static final SparseIntArray VIEW_IDS;
   /**
    * The listener object is created on first need and reused on later passes instead of being
    * rebuilt.
    */
   public androidx.appcompat.widget.b_2 headerModel;
   public long mDirtyFlags = -1L;

   static {
      // Places the header layout included in view 0 into slot 1, which the constructor casts to
      // HeaderAdapter.
      INCLUDES.setIncludes(0, new String[]{"layout_header_account_common"}, new int[]{1}, new int[]{R.layout.layout_header_account_common});
      VIEW_IDS = new SparseIntArray();
      VIEW_IDS.put(R.id.header_text, 2);
      VIEW_IDS.put(R.id.recyclerView, 3);
      VIEW_IDS.put(R.id.add_New_My_Spot_Button, 4);
   }

   public MySpotBinding(View view) {
      this(view, LayoutBinding.mapBindings(view, 5, INCLUDES, VIEW_IDS));
   }

   private MySpotBinding(View view, Object[] views) {
      // The recycler view in slot 3 and the add button in slot 4 go to the parent; the header text
      // in slot 2 is mapped but not passed.
      super(view, (LinearLayout)views[4], (RecyclerView)views[3], (HeaderAdapter)views[1], null);
      final HeaderAdapter header = (HeaderAdapter)views[1];
      LayoutBinding section = this.sectionHeader;
      if(section != null) {
         section.j = this;
      }

      ((ConstraintLayout)views[0]).setTag(null);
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

      MySpotListViewModel item = this.item;
      // Mask 14 covers bits 2, 4 and 8, so the loading value is refreshed when the observable
      // fires, the item changes or a full rebind runs.
      long loadingChanged = dirtyFlags & 14L;
      Boolean noValue = null;
      androidx.appcompat.widget.b_2 clickListener = null;
      Boolean loading;
      if(loadingChanged != 0L) {
         // The listener is built only for bits 4 or 8 with a non-null item; otherwise null goes to
         // setOnIconClick below, which runs only when one of those bits is set.
         if((dirtyFlags & 12L) != 0L && item != null) {
            clickListener = this.headerModel;
            if(clickListener == null) {
               clickListener = new androidx.appcompat.widget.b_2(6);
               this.headerModel = clickListener;
            }

            clickListener.e = item;
         } else {
            clickListener = null;
         }

         l0_2 loadingEvent;
         if(item != null) {
            loadingEvent = item.getClickEnabled();
         } else {
            loadingEvent = null;
         }

         // Registering under slot 1 ties later changes of this observable to bit 2 through
         // onFieldChange; a null event leaves loading null.
         this.updateLiveDataRegistration(1, loadingEvent);
         loading = loadingEvent != null ? (Boolean)loadingEvent.getValue() : noValue;
      } else {
         loading = null;
      }

      // Only requestRebind sets bit 8, so the icon, its visibility and the title are applied once
      // per full rebind, not on item changes.
      if((dirtyFlags & 8L) != 0L) {
         this.sectionHeader.setIcon(StringUtils.getDrawable(this.getRoot().getContext(), R.drawable.ic_common_back));
         this.sectionHeader.setShowIcon(Boolean.TRUE);
         this.sectionHeader.setTitle(this.getRoot().getResources().getString(R.string.account_my_spot));
      }

      if((dirtyFlags & 12L) != 0L) {
         this.sectionHeader.setOnIconClick(clickListener);
      }

      if(loadingChanged != 0L) {
         this.sectionHeader.setLoading(loading);
      }

      // Runs on every pass so that the header applies the values set above right away.
      this.sectionHeader.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if(this.sectionHeader.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void requestRebind() {
      synchronized(this) {
         // Uses bit 8 rather than 2, because bit 2 belongs to the observable here.
         this.mDirtyFlags = 8L;
      }

      this.sectionHeader.requestRebind();
      scheduleRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      if(localFieldId != 0) {
         if(localFieldId == 1) {
            l0_2 loadingEvent = (l0_2)object;
            if(fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2L;
                  return true;
               }
            }
         }
      } else {
         HeaderAdapter header = (HeaderAdapter)object;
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
   public final void setItem(MySpotListViewModel item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(64);
      this.scheduleRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.sectionHeader.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(Object variable) {
      // Returns false for every variable, so the item can only be supplied through setItem.
      return false;
   }
}
