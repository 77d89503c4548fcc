package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.route.search.NearestSearchViewModel;

import jp.co.toyota.myroute.R;

/**
 * Abstract base binding for a recycler-based list.
 *
 * <p>Binds a RecyclerView and a {@link HeaderAdapter}, and exposes the
 * currently attached {@link NearestSearchViewModel}.</p>
 */
public abstract class RecyclerListBinding extends p6.k {

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final HeaderAdapter headerAdapter;

    /** The same include as the account header that NearbyTrafficBinding2 drives. */
    public final AccountHeaderBinding header;

    /**
     * Not final. It starts null until setState is called.
     */
    public NearestSearchViewModel state;

    /**
     * component is the last parameter here. It is passed to super first, together with 2.
     */
    public RecyclerListBinding(View root, LinearLayout container, RecyclerView recyclerView, AccountHeaderBinding headerAdapter, p6.d_2 component) {
        super(component, root, 2);
        this.container = container;
        this.recyclerView = recyclerView;
        this.headerAdapter = headerAdapter;
        this.header = headerAdapter;
    }

    public abstract void setState(NearestSearchViewModel state);

    public static final int DEFAULT_FLAG = 0;

    /** The layout fragment_main_map_nearby_traffic inflated through the app's binder mapper. */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RecyclerListBinding) p6.k.j(inflater, R.layout.fragment_main_map_nearby_traffic, parent, attachToParent, null);
    }
}
