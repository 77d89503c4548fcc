package ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import app.route.search.ReservationInfoViewModel;

import jp.co.toyota.myroute.R;

/**
 * Binding of fragment_route_reservation_list (the route's taxi and ticket reservations): the compose view that shows
 * the reservation cards, and the ReservationInfoViewModel that the screen hands it as its content.
 */
public class FragmentRouteReservationListBinding extends p6.k {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.horizontalCardsView, 1);
    }

    public final ComposeView horizontalCardsView;
    public ReservationInfoViewModel content;

    public FragmentRouteReservationListBinding(View root) {
        super(null, root, 0);
        this.horizontalCardsView = (ComposeView) p6.k.m(root, 2, null, VIEW_IDS)[1];
        s(root);
    }

    public void setContent(ReservationInfoViewModel content) {
        this.content = content;
    }

    /** Inflates fragment_route_reservation_list and binds it through the app's binder mapper. */
    public static FragmentRouteReservationListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (FragmentRouteReservationListBinding) p6.k.j(inflater, R.layout.fragment_route_reservation_list, parent, attachToParent, null);
    }
}
