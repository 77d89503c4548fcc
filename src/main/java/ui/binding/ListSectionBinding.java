/*
 * Abstract binding for the fragment_my_spot layout, holding a LinearLayout, a HeaderAdapter and a
 * RecyclerView, with the MySpotListViewModel item set by a subclass. inflate() is the entry point
 * that produces an instance.
 */
package ui.binding;

import jp.co.toyota.myroute.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
     * The adapter argument is stored as sectionHeader and comes after recyclerView in the argument
     * order.
     */
    public ListSectionBinding(View root, LinearLayout container, RecyclerView recyclerView, HeaderAdapter recyclerAdapter, p6.d_2 b) {
        super(b, root, 2);
        this.container = container;
        this.sectionHeader = recyclerAdapter;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(MySpotListViewModel item);

    /** Inflates fragment_my_spot and binds it through the app's binder mapper. */
    public static ListSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException if the returned binding is of some other type.
        return (ListSectionBinding) p6.k.j(inflater, R.layout.fragment_my_spot, parent, attachToParent, null);
    }
}
