/*
 * Adds nothing to RecyclerHeaderBinding: its one constructor hands the component, root view, list
 * and container to the superclass unchanged.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import base.BindingComponent;

/**
 * A {@link RecyclerHeaderBinding} that the ticket screens include.
 */
public abstract class RecyclerHeaderBinding2 extends RecyclerHeaderBinding {
    public RecyclerHeaderBinding2(BindingComponent component, View view, RecyclerView recyclerView, LinearLayout container) {
        super(component, view, recyclerView, container);
    }
}
