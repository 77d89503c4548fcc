/*
 * Abstract holder for the views of the item_bottom_sheet_spot_for_no_place_id layout: title and
 * subtitle text views, leading and trailing icons, a MaterialButton, a ComposeView and the
 * ConstraintLayout root. The views are fixed at construction. The MapPinInfo in viewModel is left
 * for a subclass's setViewModel to store and bind.
 */
package ui.binding;

import jp.co.toyota.myroute.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.route.search.MapPinInfo;

public abstract class ViewModelButtonBinding extends p6.k {

    public static final int FLAG_NONE = 0;

    public ViewModelButtonBinding(
            p6.d_2 component,
            View root,
            TextView titleText,
            ComposeView composeView,
            ConstraintLayout rootLayout,
            MaterialButton actionButton,
            ImageView leadingIcon,
            TextView subtitleText,
            ImageView trailingIcon
    ) {
        super(component, root, 0);
        this.titleText = titleText;
        this.composeView = composeView;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.leadingIcon = leadingIcon;
        this.subtitleText = subtitleText;
        this.trailingIcon = trailingIcon;
    }

    /**
     * Subclasses decide how the pin info reaches the views; nothing in this class reads viewModel.
     */
    public abstract void setViewModel(MapPinInfo viewModel);

    public final TextView titleText;
    public final MaterialButton actionButton;
    public final ImageView leadingIcon;
    public final TextView subtitleText;
    public final ImageView trailingIcon;
    public final ConstraintLayout rootLayout;
    public final ComposeView composeView;

    /**
     * Public and not final, so other code can read or replace it without going through
     * setViewModel.
     */
    public MapPinInfo viewModel;

    /** Inflates item_bottom_sheet_spot_for_no_place_id and binds it through the app's binder mapper. */
    public static ViewModelButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ViewModelButtonBinding) p6.k.j(inflater, R.layout.item_bottom_sheet_spot_for_no_place_id, parent, attachToParent, null);
    }
}
