package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

    public MemoListViewModel getItems() {
        return viewModel;
    }

    /** The memo list, under the name that the list page reads it by. */
    public RecyclerView getMyCollectionMemoList() {
        return itemList;
    }

    /** The button that saves the checked memo to groups. */
    public View getBtnGroupToItem() {
        return getRoot().findViewById(jp.co.toyota.myroute.R.id.btn_group_to_item);
    }

    /** The memo list page's layout (fragment_my_collection_list), bound as the memo list. */
    public static ScrollableListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MyCollectionMemoBinding(inflater.inflate(jp.co.toyota.myroute.R.layout.fragment_my_collection_list, parent, attachToParent));
    }
}
