/*
 * Declares the abstract base binding for the fragment_insurance_contract layout. It holds two
 * MaterialButtons, two TextViews, two RecyclerViews, a ConstraintLayout and an included
 * PlayerControlHolder, all fixed at construction, plus a TicketPurchaseViewModel field behind an
 * abstract setter. The static inflate passes that layout to p6.k.j and casts the result. A
 * returned object of another binding type throws ClassCastException, while null passes through.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.progress.PlayerControlHolder;

import ticket.detail.TicketPurchaseViewModel;

import jp.co.toyota.myroute.R;

public abstract class TicketAmountBinding extends p6.k {
    public static final int STABLE;
    public final MaterialButton primaryButton;
    public final TextView emptyText;
    public final RecyclerView ticketListView;
    public final ConstraintLayout container;
    public final RecyclerView listView;
    public final PlayerControlHolder progressBinding;
    public final MaterialButton secondaryButton;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public TicketPurchaseViewModel itemsState;
    public final TextView countText;

    static {
        STABLE = 0;
    }

    public abstract void setItemsState(TicketPurchaseViewModel itemsState);

    /**
     * Parameter order differs from field order. Same-typed pairs, such as the buttons, lists and
     * texts, can be swapped without a compile error, so callers must follow this signature.
     */
    public TicketAmountBinding(
            final p6.d_2 _bindingComponent, final View _root,
            final MaterialButton primaryButton, final MaterialButton secondaryButton,
            final TextView emptyText, final RecyclerView listView,
            final ConstraintLayout container, final TextView countText,
            final RecyclerView ticketListView, final PlayerControlHolder progressBinding) {
        super(_bindingComponent, _root, 2);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyText = emptyText;
        this.listView = listView;
        this.container = container;
        this.countText = countText;
        this.ticketListView = ticketListView;
        this.progressBinding = progressBinding;
    }

    /** The layout fragment_insurance_contract inflated through the app's binder mapper. */
    public static TicketAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (TicketAmountBinding) p6.k.j(inflater, R.layout.fragment_insurance_contract, parent, attachToParent, null);
    }
}
