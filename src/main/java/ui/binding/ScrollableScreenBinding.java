package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

import app.route.search.RouteSearchViewModel;
import jp.co.toyota.myroute.R;

/**
 * Abstract base binding for a scrollable screen layout.
 *
 * <p>Holds references to all key views and a {@link RouteSearchViewModel} data source.</p>
 */
public abstract class ScrollableScreenBinding extends p6.k {

    public final MaterialButton button;

    public final LinearLayout container;

    public final ComposeView headerCompose;

    public final DetailBindingBase mapControls;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final ScrollView scrollView;

    public final ComposeView footerCompose;

    /**
     * Not final. It starts null until setDataSource is called.
     */
    public RouteSearchViewModel dataSource;

    /**
     * Parameters go by position, not name. itemRecyclerView becomes mapControls (the map controls include),
     * nestedScrollView becomes scrollView, footer becomes footerCompose and noItemLayout becomes
     * toolbar.
     */
    public ScrollableScreenBinding(p6.d_2 component, View root, MaterialButton button, LinearLayout container, ComposeView headerCompose, DetailBindingBase itemRecyclerView, ScrollView nestedScrollView, ComposeView footer, androidx.appcompat.widget.Toolbar noItemLayout) {
        super(component, root, 1);
        this.button = button;
        this.container = container;
        this.headerCompose = headerCompose;
        this.mapControls = itemRecyclerView;
        this.toolbar = noItemLayout;
        this.scrollView = nestedScrollView;
        this.footerCompose = footer;
    }

    public abstract void setDataSource(RouteSearchViewModel dataSource);

    /** Inflates fragment_route_detail and binds it through the app's binder mapper. */
    public static ScrollableScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ScrollableScreenBinding) p6.k.j(inflater, R.layout.fragment_route_detail, parent, attachToParent, null);
    }

    public static final int DEFAULT_FLAG = 0;
}
