/*
 * Declares an abstract binding for a collection row, bound to a MyCollectionInfo item that
 * subclasses receive through setItem. The row has a delete checkbox, an icon sub-binding, a badge
 * sub-binding, a container named swipeView, and title and subtitle texts.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.collection.MyCollectionInfo;
import app.progress.RemoveItemBinding;

public abstract class CheckableItemBinding3 extends p6.k {
    public static final int NONE;
    public MyCollectionInfo item;
    public final CheckBox chDeleteCheck;
    public final AbstractCardBinding iconBinding;
    public final RemoveItemBinding badge;
    public final LinearLayout swipeView;
    public final View rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        NONE = 0;
    }

    public CheckableItemBinding3(final p6.d_2 component, final View view, final CheckBox checkBox, final AbstractCardBinding iconBinding, final RemoveItemBinding badge, final LinearLayout container, final TextView subtitleView, final TextView titleView) {
        super(component, view, 1);
        this.chDeleteCheck = checkBox;
        // The root view passed to super is also kept here as rootView, so both refer to the same
        // View object.
        this.rootView = view;
        this.iconBinding = iconBinding;
        this.badge = badge;
        this.swipeView = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setItem(final MyCollectionInfo p0);
}
