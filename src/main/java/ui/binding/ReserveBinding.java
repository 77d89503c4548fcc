/*
 * Declares the abstract base for a reserve screen binding. It holds eight child views and two
 * included bindings, a CardItemBindingBase and a PlayerControlHolder, all fixed at construction.
 * It also has a MobilityDetailViewModel field whose setter is abstract.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.progress.PlayerControlHolder;

import reserve.ui.MobilityDetailViewModel;

public abstract class ReserveBinding extends p6.k {
    public static final int STABLE;
    public final TextView captionText;
    public final LinearLayout headerLayout;
    public final RecyclerView listView;
    public final ComposeView composeView;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final MaterialButton actionButton;
    public final CardItemBindingBase includedBody;
    public final PlayerControlHolder includeBinding;
    public final TextView subtitleText;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public MobilityDetailViewModel state;

    static {
        STABLE = 0;
    }

    public abstract void setState(MobilityDetailViewModel state);

    public ReserveBinding(
            final View _root, final LinearLayout headerLayout, final LinearLayout footerLayout,
            final TextView titleText, final TextView subtitleText, final TextView captionText,
            final ComposeView composeView, final RecyclerView listView,
            final CardItemBindingBase includedBody, final MaterialButton actionButton,
            final PlayerControlHolder includeBinding, final p6.d_2 _bindingComponent) {
        // The binding component is the last parameter but the first argument handed to p6.k.
        // Callers must pass the views in this signature's order, which differs from the field
        // order, and same-typed TextViews or LinearLayouts swapped by mistake still compile.
        super(_bindingComponent, _root, 3);
        this.includeBinding = includeBinding;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.composeView = composeView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.includedBody = includedBody;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }
}
