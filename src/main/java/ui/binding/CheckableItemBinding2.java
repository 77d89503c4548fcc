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

    public final AbstractCardBinding imageBinding;

    /** The same include, as the item's own binding reads it. */
    public final AbstractCardBinding includedBinding;

    public final CheckBox chDeleteCheck;

    public final RemoveItemBinding layoutRemove;

    /** The same remove action, as the collection adapter reads it. */
    public final RemoveItemBinding actionView;

    public final View rootView;

    /** Item container. */
    public final LinearLayout swipeView;

    /** Title view. */
    public final TextView sourceNameText;

    /** Subtitle view. */
    public final TextView bodyTextView;

    /** Description view. */
    public final TextView titleText;

    /**
     * Not final. It starts null until setDataSource is called.
     */
    public MyCollectionInfo dataSource;

    /**
     * Parameters go by position. The TextView named checkBoxItem becomes titleText, and
     * positionView becomes the imageBinding field. component is last here but goes to super first.
     */
    public CheckableItemBinding2(View root, CheckBox checkBox, LinearLayout container, TextView titleView, TextView subtitleView, TextView checkBoxItem, AbstractCardBinding positionView, RemoveItemBinding removeItem, p6.d_2 component) {
        super(component, root, 1);
        this.imageBinding = positionView;
        this.includedBinding = positionView;
        this.chDeleteCheck = checkBox;
        this.layoutRemove = removeItem;
        this.actionView = removeItem;
        this.rootView = root;
        this.swipeView = container;
        this.sourceNameText = titleView;
        this.bodyTextView = subtitleView;
        this.titleText = checkBoxItem;
    }

    public abstract void setDataSource(MyCollectionInfo dataSource);

    public static final int DEFAULT_FLAG = 0;
}
