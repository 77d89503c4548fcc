package ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.collection.group.MemoListViewModel;

/**
 * Holds two images and a RecyclerView. Subclasses bind a MemoListViewModel through setItems.
 */
public abstract class ScrollableListBinding extends p6.k {

    public static final int FLAG_NONE = 0;

    public final ImageView leadingImage;
    public final ImageView trailingImage;
    public final RecyclerView itemList;
    public MemoListViewModel viewModel;

    public ScrollableListBinding(
            p6.d_2 component,
            View root,
            ImageView leadingImage,
            ImageView trailingImage,
            RecyclerView itemList
    ) {
        // Seven local fields are declared for subclasses to use.
        super(component, root, 7);
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.itemList = itemList;
    }

    public abstract void setItems(MemoListViewModel viewModel);
}
