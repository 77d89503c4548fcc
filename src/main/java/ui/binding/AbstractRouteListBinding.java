/*
 * Abstract data binding for the mobility reservation detail screen. The constructor stores every
 * view the concrete binding finds in a public final field. The static inflate hands the layout id
 * to the binding inflater, which returns that concrete subclass typed as this class. The view
 * model is held apart from the views, in a mutable field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.progress.PlayerControlHolder;

import jp.co.toyota.myroute.R;
import reserve.ui.MobilityViewModel;

/**
 * Views of fragment_reserve_common_detail (a mobility's reservation detail: the bar header, the round image card, the
 * ticket amounts and the reserve button), and the MobilityViewModel that MobilityDetailBinding binds.
 */
public abstract class AbstractRouteListBinding extends p6.k {
    public final LinearLayout container;
    public final LinearLayout footerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView userGuideText;
    public final ComposeView reserveButtonComposeView;
    public final RecyclerView ticketAmountList;
    /**
     * This is the include's own binding, so callers reach the round image card through
     * includeBinding.image rather than through a field of this class.
     */
    public final CardItemBindingBase includeBinding;
    public final MaterialButton actionButton;
    public final PlayerControlHolder headerBinding;
    /**
     * This field is neither final nor set by the constructor, so it stays null until something
     * assigns it.
     */
    public MobilityViewModel model;

    public AbstractRouteListBinding(View root, LinearLayout container, LinearLayout footerLayout, TextView titleView,
            TextView subtitleView, TextView userGuideText, ComposeView reserveButtonComposeView,
            RecyclerView ticketAmountList, CardItemBindingBase includeBinding, MaterialButton actionButton,
            PlayerControlHolder headerBinding, p6.d_2 component) {
        // The third argument is the local field count, as the sibling bases name it; it is 3 here,
        // while the plain card and row bindings pass 0.
        super(component, root, 3);
        this.container = container;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.userGuideText = userGuideText;
        this.reserveButtonComposeView = reserveButtonComposeView;
        this.ticketAmountList = ticketAmountList;
        this.includeBinding = includeBinding;
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
    }

    /**
     * How the model reaches the bound views is left to the concrete binding that inflate returns.
     */
    public abstract void setModel(MobilityViewModel model);

    /**
     * The layout is fixed to fragment_reserve_common_detail, and attachToRoot is passed through
     * unchanged.
     */
    public static AbstractRouteListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return p6.e_2.inflate(inflater, R.layout.fragment_reserve_common_detail, root, attachToRoot);
    }
}
