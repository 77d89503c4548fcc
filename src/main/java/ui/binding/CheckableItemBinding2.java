package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.collection.MyCollectionInfo;
import app.progress.RemoveItemBinding;

/**
 * Abstract base binding for a checkable item layout.
 */
public abstract class CheckableItemBinding2 extends p6.k {

    public final AbstractCardBinding checkBoxItem;

    public final CheckBox checkBox;

    public final RemoveItemBinding removeItem;

    /** Item container. */
    public final LinearLayout container;

    /** Title view. */
    public final TextView titleView;

    /** Subtitle view. */
    public final TextView subtitleView;

    /** Description view. */
    public final TextView descriptionView;

    /**
     * Not final. It starts null until setDataSource is called.
     */
    public MyCollectionInfo dataSource;

    /**
     * Parameters go by position. The TextView named checkBoxItem becomes descriptionView, and
     * positionView becomes the checkBoxItem field. component is last here but goes to super first.
     */
    public CheckableItemBinding2(View root, CheckBox checkBox, LinearLayout container, TextView titleView, TextView subtitleView, TextView checkBoxItem, AbstractCardBinding positionView, RemoveItemBinding removeItem, p6.d_2 component) {
        super(component, root, 1);
        this.checkBoxItem = positionView;
        this.checkBox = checkBox;
        this.removeItem = removeItem;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = checkBoxItem;
    }

    public abstract void setDataSource(MyCollectionInfo dataSource);

    public static final int DEFAULT_FLAG = 0;
}
