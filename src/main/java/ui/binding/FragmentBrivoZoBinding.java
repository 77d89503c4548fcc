/*
 * Inflates the spot list layout without attaching it and finds the compose view, memo button, list
 * and refresh layout by id from the root. The constructor is private, so inflate is the only way
 * in. The root must be a FrameLayout or the cast in inflate fails.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jp.co.toyota.myroute.R;

/**
 * View binding for the spot list screen: the list under its pull-to-refresh, the memo button and
 * the compose view above them. The refresh layout is read under two names.
 */
public final class FragmentBrivoZoBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final ComposeView composeView;
    public final ExtendedFloatingActionButton memoWriteButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeRefreshLayout refreshLayout;

    private FragmentBrivoZoBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout does not contain, so any of these fields
        // can be null.
        this.composeView = rootView.findViewById(R.id.composeView);
        this.memoWriteButton = rootView.findViewById(R.id.memoWriteButton);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        // Both names refer to one SwipeRefreshLayout instance, so a listener set through either
        // acts on the same view.
        this.refreshLayout = this.swipeRefresh;
    }

    public static FragmentBrivoZoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentBrivoZoBinding((FrameLayout) inflater.inflate(R.layout.fragment_brivo_zo, parent, false));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
