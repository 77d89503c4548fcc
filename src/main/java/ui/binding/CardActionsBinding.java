/*
 * Declares an abstract binding that holds a header sub-binding, a footer sub-binding, a close
 * button, a list and two action buttons taken from a laid-out view, plus two variables: a
 * route-edit view model and a map view model. The constructor only stores the views it is given.
 * Subclasses must implement both setters.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.route.search.MapViewModel;
import app.route.search.RouteEditViewModel2;

public abstract class CardActionsBinding extends p6.k {
    public static final int NONE;
    public RouteEditViewModel2 detailItem;
    public MapViewModel summaryItem;
    public final HeaderBinding headerBinding;
    public final DetailBindingBase footerBinding;
    public final AppCompatImageButton closeButton;
    public final RecyclerView list;
    public final AppCompatButton actionButton;
    public final MaterialButton primaryButton;

    static {
        NONE = 0;
    }

    public CardActionsBinding(final p6.d_2 component, final View view, final HeaderBinding headerBinding, final DetailBindingBase footerBinding, final AppCompatImageButton closeButton, final RecyclerView list, final AppCompatButton actionButton, final MaterialButton primaryButton) {
        // The component, the root view and the count 3 go to the p6.k constructor unchanged.
        // Nothing here clears tags or writes to any view.
        super(component, view, 3);
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.closeButton = closeButton;
        this.list = list;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
    }

    public abstract void setDetailItem(final RouteEditViewModel2 p0);

    public abstract void setSummaryItem(final MapViewModel p0);
}
