package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.progress.PlayerControlHolder;
import jp.co.toyota.myroute.R;
import wanttogo.WantToGoUiState;

/**
 * Abstract base binding class for list views.
 * <p>
 * Holds references to the recycler view and the player control holder.
 * </p>
 */
public abstract class ListBinding extends p6.k {

    public final PlayerControlHolder playerControl;

    /** RecyclerView that displays the list content. */
    public final RecyclerView recyclerView;

    /**
     * Starts null until setItems is called.
     */
    public WantToGoUiState items;

    /**
     * root_binding is the layout root passed to super. The parameter named root is the
     * RecyclerView.
     */
    public ListBinding(p6.d_2 component, View root_binding, PlayerControlHolder playerControl, RecyclerView root) {
        super(component, root_binding, 1);
        this.playerControl = playerControl;
        this.recyclerView = root;
    }

    public abstract void setItems(WantToGoUiState items);

    /** Inflates fragment_want_to_go and binds it through the app's binder mapper. */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ListBinding) p6.k.j(inflater, R.layout.fragment_want_to_go, parent, attachToParent, null);
    }

    public static final int DEFAULT_FLAG = 0;
}
