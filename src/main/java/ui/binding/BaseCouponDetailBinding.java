/*
 * Holds the views and nested bindings of a ticket detail screen so subclasses can reach them by
 * field. The constructor passes the binding component and root to p6.k and copies every other
 * argument into a final field of the same role. Only viewModel stays writable, and subclasses set
 * it through setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import detail.TicketDetailViewModel;

public abstract class BaseCouponDetailBinding extends p6.k {

    /**
     * It is assigned in the static block rather than with an initializer, so it is not a
     * compile-time constant, and other classes read it at run time instead of inlining 0.
     */
    public static final int SDK_VERSION_HINT;
    /**
     * Null until a subclass's setViewModel stores one; it is public and not final, so any holder
     * of the binding can replace it.
     */
    public TicketDetailViewModel viewModel;
    public final View overlayView;
    public final ConstraintLayout containerLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout headerLayout;
    public final ComposeView composeView;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final Flow spotFlow;
    public final ComposeView couponInfoComposeView;
    /**
     * This field, recyclerHeader and includedItem hold binding objects, not plain views, so their
     * widgets are reached one level down.
     */
    public final CardItemBindingBase cardItemBinding;
    public final RecyclerHeaderBinding recyclerHeader;
    public final RecyclerView couponList;
    public final LinearLayout itemLayout;
    public final RecyclerView ticketList;
    public final RecyclerView itemRecyclerView;
    public final TextView noticeText;
    public final MaterialButton actionButton;
    public final MaterialButton secondaryButton;
    public final TextView noteText;
    public final FrameLayout overlayLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView spotListView;
    public final TextView countText;
    public final IncludedItemBinding includedItem;
    public final FrameLayout frameLayout;
    public final RecyclerView noteList;
    public final TextView messageText;
    public final MaterialButton doneButton;

    static {
        SDK_VERSION_HINT = 0;
    }

    public BaseCouponDetailBinding(
            p6.d_2 bindingComponent,
            View root,
            View overlayView,
            ConstraintLayout containerLayout,
            LinearLayout bottomLayout,
            LinearLayout headerLayout,
            ComposeView composeView,
            TextView titleText,
            LinearLayout contentLayout,
            Flow spotFlow,
            ComposeView couponInfoComposeView,
            CardItemBindingBase cardItemBinding,
            RecyclerHeaderBinding header,
            RecyclerView couponList,
            LinearLayout itemLayout,
            RecyclerView ticketList,
            RecyclerView itemRecyclerView,
            TextView noticeText,
            MaterialButton actionButton,
            MaterialButton secondaryButton,
            TextView noteText,
            FrameLayout overlayLayout,
            ConstraintLayout footerLayout,
            RecyclerView spotListView,
            TextView countText,
            IncludedItemBinding includedItem,
            FrameLayout frameLayout,
            RecyclerView noteList,
            TextView messageText,
            MaterialButton doneButton
    ) {
        // Only the component and root go to the superclass, together with the literal 10; every
        // other argument is kept in this class.
        super(bindingComponent, root, 10);
        // Arguments are stored as given with no null check. Because the fields are final, a
        // subclass that passes null for a view leaves that field null for the binding's lifetime.
        this.overlayView = ( overlayView);
        this.containerLayout = ( containerLayout);
        this.bottomLayout = ( bottomLayout);
        this.headerLayout = ( headerLayout);
        this.composeView = ( composeView);
        this.titleText = ( titleText);
        this.contentLayout = ( contentLayout);
        this.spotFlow = ( spotFlow);
        this.couponInfoComposeView = ( couponInfoComposeView);
        this.cardItemBinding = ( cardItemBinding);
        // The parameter named header is the only one stored under a different field name,
        // recyclerHeader.
        this.recyclerHeader = ( header);
        this.couponList = ( couponList);
        this.itemLayout = ( itemLayout);
        this.ticketList = ( ticketList);
        this.itemRecyclerView = ( itemRecyclerView);
        this.noticeText = ( noticeText);
        this.actionButton = ( actionButton);
        this.secondaryButton = ( secondaryButton);
        this.noteText = ( noteText);
        this.overlayLayout = ( overlayLayout);
        this.footerLayout = ( footerLayout);
        this.spotListView = ( spotListView);
        this.countText = ( countText);
        this.includedItem = ( includedItem);
        this.frameLayout = ( frameLayout);
        this.noteList = ( noteList);
        this.messageText = ( messageText);
        this.doneButton = ( doneButton);
    }

    /**
     * Each subclass decides which pending bits a new view model sets and whether a rebind is
     * requested.
     */
    public abstract void setViewModel(TicketDetailViewModel ticketDetailViewModel);
}
