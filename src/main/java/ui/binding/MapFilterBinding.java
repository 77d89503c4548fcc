/*
 * Renders a MapPinInfo in a map pin card. The bookmark flag picks the icon, a missing phone number
 * hides the title and the icon, and the description shows the catchphrase or, when that is empty,
 * the route address. setServiceInfo sets bit 1 and requestRebind sets bit 2. executeBindings
 * snapshots and clears the mask under the lock, derives all values when either bit is set, then
 * writes the views. Extra bits recorded on the local copy decide whether the route address is read
 * at all.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.ui7.BindingAdapters;
import base.LayoutBinding;
import layouts.IncludedLayoutInfo;
import app.ui8.StringUtils;
import app.route.search.MapPinInfo;

import jp.co.toyota.myroute.R;

public final class MapFilterBinding extends ServiceInfoBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();
   public long mDirtyFlags;

   static {
      VIEW_IDS.put(R.id.layout_map_filter, 4);
      VIEW_IDS.put(R.id.routeButton, 5);
      VIEW_IDS.put(R.id.divider, 6);
   }

   public MapFilterBinding(View view) {
      this(view, LayoutBinding.mapBindings(view, 7, (IncludedLayoutInfo)null, VIEW_IDS));
   }

   private MapFilterBinding(View view, Object[] views) {
      super(null, view, (TextView)views[3], (View)views[6], (ImageView)views[1], (MaterialButton)views[5], (TextView)views[2]);
      this.mDirtyFlags = -1L;
      this.titleText.setTag(null);
      this.iconImage.setTag(null);
      ((LinearLayout)views[0]).setTag(null);
      this.descriptionText.setTag(null);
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

      MapPinInfo serviceInfo = this.serviceInfo;
      long infoChanged = dirtyFlags & 3L;
      String text = null;
      boolean catchphraseEmpty = false;
      String catchphrase;
      Drawable bookmarkIcon;
      int visibility;
      if(infoChanged != 0L) {
         String tel;
         boolean bookmarked;
         if(serviceInfo != null) {
            catchphrase = serviceInfo.getCatchphrase();
            tel = serviceInfo.getTel();
            bookmarked = serviceInfo.getBookmarkFlg();
         } else {
            catchphrase = null;
            tel = null;
            bookmarked = false;
         }

         if(infoChanged != 0L) {
            dirtyFlags |= bookmarked ? 32L : 16L;
         }

         // Only a non-null empty string counts as empty: "" takes the route address below, while
         // null stays null and is passed to the description as is.
         boolean empty = catchphrase != null && catchphrase.isEmpty();
         if((dirtyFlags & 3L) != 0L) {
            if(empty) {
               // Bit 128 is what allows the route address to be read below, and it is set only in
               // a pass where bit 1 or 2 was set.
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }

         boolean hasTel = tel != null;
         bookmarkIcon = bookmarked ? StringUtils.getDrawable(this.iconImage.getContext(), R.drawable.ic_common_wanttogo_on)
               : StringUtils.getDrawable(this.iconImage.getContext(), R.drawable.ic_common_wanttogo_off_gray300);
         if((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= hasTel ? 8L : 4L;
         }

         // A null tel hides both the title and the bookmark icon.
         visibility = hasTel ? View.VISIBLE : View.GONE;
         catchphraseEmpty = empty;
      } else {
         bookmarkIcon = null;
         catchphrase = null;
         // Never written to a view, because when bits 1 and 2 are both clear the update block
         // below is skipped.
         visibility = 0;
      }

      // Example: catchphrase "" with a route address "A" gives the text "A"; catchphrase "B" gives
      // "B", and the route address is never fetched.
      String routeAddress = (dirtyFlags & 128L) != 0L && serviceInfo != null ? serviceInfo.getRouteAddress() : null;
      long textChanged = dirtyFlags & 3L;
      if(textChanged != 0L) {
         // an empty catchphrase falls back to the route address
         text = catchphraseEmpty ? routeAddress : catchphrase;
      }

      if(textChanged != 0L) {
         this.titleText.setVisibility(visibility);
         this.iconImage.setImageDrawable(bookmarkIcon);
         this.iconImage.setVisibility(visibility);
         // titleText only has its visibility changed here; this binding never sets its text.
         BindingAdapters.setText(this.descriptionText, text);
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
   public final void setServiceInfo(MapPinInfo serviceInfo) {
      this.serviceInfo = serviceInfo;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(44);
      this.scheduleRebind();
   }

   @Override
   public final boolean setVariable(Object variable) {
      this.setServiceInfo((MapPinInfo)variable);
      // Any variable is cast to MapPinInfo, so another type throws ClassCastException.
      return true;
   }
}
