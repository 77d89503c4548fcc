/*
 * Abstract base for a tab and pager screen. It keeps the tab layout, a PlayerControlHolder tab
 * item and a ViewPager2 as final fields, and leaves subclasses to store and bind a
 * TicketHistoryViewModel through setPagerItem.
 */
package ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import base.BindingComponent;
import base.LayoutBinding;
import ticket.detail.TicketHistoryViewModel;
import app.progress.PlayerControlHolder;

public abstract class TabPagerBinding extends LayoutBinding {
   public static final int STATIC_FLAG;
   public TicketHistoryViewModel pagerItem;
   public final TabLayout tabs;
   public final PlayerControlHolder tabItem;
   public final ViewPager2 pager;

   static {
      STATIC_FLAG = 0;
   }

   public TabPagerBinding(BindingComponent component, View view, TabLayout tabs, PlayerControlHolder tabItem, ViewPager2 pager) {
      super(component, view, 2);
      this.tabs = tabs;
      this.tabItem = tabItem;
      this.pager = pager;
   }

   public abstract void setPagerItem(TicketHistoryViewModel list);
}
