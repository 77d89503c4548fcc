/*
 * Abstract base that keeps a binding's recycler view and its container layout as final fields, for
 * subclasses and callers to reach.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.BindingComponent;
import base.LayoutBinding;

public abstract class RecyclerHeaderBinding extends LayoutBinding {
   public final RecyclerView recyclerView;
   public final LinearLayout container;

   public RecyclerHeaderBinding(BindingComponent component, View view, RecyclerView recyclerView, LinearLayout container) {
      super(component, view, 0);
      this.recyclerView = recyclerView;
      this.container = container;
   }
}
