/*
 * Abstract holder for a titled list section: title and subtitle text views, a RecyclerView for the
 * items and a divider view. A subclass passes all four in, they are kept in final fields, and
 * nothing is bound here.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding extends p6.k {
    public static final int FLAG_NONE = 0;

    public ItemListBinding(
            p6.d_2 component,
            View root,
            TextView titleText,
            TextView subtitleText,
            RecyclerView itemList,
            View divider
    ) {
        super(component, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.divider = divider;
    }

    public final TextView titleText;
    public final RecyclerView itemList;
    public final TextView subtitleText;
    public final View divider;
}
