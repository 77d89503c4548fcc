package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.account.model.MySpotListViewModel;

public abstract class ListSectionBinding extends p6.k {
    public final static int defaultValue;
    // views
    public final LinearLayout container;
    public final HeaderAdapter sectionHeader;
    public final RecyclerView recyclerView;

    static {
        defaultValue = 0;
    }

    // variables
    public MySpotListViewModel item;

    /**
     * The binding component comes last here, unlike DetailHeaderBinding, and the recycler view
     * comes before the adapter stored as sectionHeader.
     */
    public ListSectionBinding(View root, LinearLayout container, RecyclerView recyclerView, HeaderAdapter recyclerAdapter, p6.d_2 b) {
        super(b, root, 2);
        this.container = container;
        this.sectionHeader = recyclerAdapter;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(MySpotListViewModel item);

}
