package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.toyota.myroute.R;

/**
 * View binding of a list screen's header and list, and of the list footer row with its "more"
 * button; each user reads the views that its own layout holds.
 */
public final class DetailBindingBase implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final BenefitBinding header;
    public final RecyclerView recyclerView;
    public final View moreButton;
    /** The map controls include's buttons (the route detail's buttonMapRelatedAnchored). */
    public final View zoomInButton;
    public final ImageView currentLocationButton;

    public DetailBindingBase(View rootView, BenefitBinding header, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.moreButton = rootView.findViewById(R.id.moreButton);
        this.zoomInButton = rootView.findViewById(R.id.zoomInButton);
        this.currentLocationButton = rootView.findViewById(R.id.currentLocationButton);
    }

    /** The map's spot list sheet (MapViewBinding): its root is the list's layout. */
    public DetailBindingBase(View rootView, View layout, RecyclerView recyclerView, int kind) {
        this(rootView, null, recyclerView);
    }

    public static DetailBindingBase bind(View view) {
        View headerView = view.findViewById(R.id.headerLayout);
        return new DetailBindingBase(view, headerView != null ? BenefitBinding.bind(headerView) : null,
                view.findViewById(R.id.myStationrecyclerView));
    }

    public static DetailBindingBase inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_event_spot_list_footer_row, parent, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
