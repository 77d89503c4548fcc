/*
 * Declares the abstract base for a card made of a material button, a frame, an icon, a layout and
 * a label, plus two Boolean states whose setters are abstract. The static inflate builds a
 * ToggleCardBinding from the inflated view, so callers get that concrete class through this base
 * type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

public abstract class FavoriteToggleBinding extends p6.k {
    public static final int STABLE;
    public final MaterialButton button;
    public final FrameLayout frame;
    public final AppCompatImageView icon;
    public final ConstraintLayout layout;
    public final TextView label;
    /**
     * Boxed Booleans, so null is a third value besides true and false; nothing in this class
     * assigns them.
     */
    public Boolean selectedState;
    public Boolean favoriteState;

    static {
        STABLE = 0;
    }

    public abstract void setSelectedState(Boolean selectedState);
    public abstract void setFavoriteState(Boolean favoriteState);

    /** Inflates item_catalog_ticket_list, the card that ToggleCardBinding binds. */
    public static FavoriteToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ToggleCardBinding(inflater.inflate(R.layout.item_catalog_ticket_list, parent, attachToParent));
    }

    /**
     * Passes 0 upward and stores the five views; both Boolean fields are left null.
     */
    public FavoriteToggleBinding(
            final p6.d_2 _bindingComponent, final View _root, final MaterialButton button,
            final FrameLayout frame, final AppCompatImageView icon, final ConstraintLayout layout,
            final TextView label) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.frame = frame;
        this.icon = icon;
        this.layout = layout;
        this.label = label;
    }
}
