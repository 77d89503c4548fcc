/*
 * Abstract binding that holds a header view, title and subtitle TextViews, plus an AvailableNumber
 * item and its index, leaving both setters to subclasses.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import ticket.AvailableNumber;

public abstract class DetailHeaderBinding extends p6.k {
    public static final int defaultValue;
    // views
    public final View headerView;
    public final TextView subtitleView;
    public final TextView titleView;
    // variables
    public AvailableNumber item;
    public int itemIndex;

    static {
        defaultValue = 0;
    }

    /**
     * Only stores the three given views; item and itemIndex stay null and 0 until a setter runs.
     */
    public DetailHeaderBinding(p6.d_2 bindingComponent, View root, View header, TextView title, TextView subtitle) {
        super(bindingComponent, root, 0);
        this.headerView = header;
        this.titleView = title;
        this.subtitleView = subtitle;
    }

    public abstract void setItem(AvailableNumber item);

    public abstract void setItemIndex(int itemIndex);

}
