/*
 * Inflates the main map layout and looks up each required child by id, building the binding only
 * when every one is found. The lookups run in a fixed order, each nested inside the success of the
 * previous one. id always holds the id being searched, so a failure reports the first missing
 * view. The anchored map button view is wrapped in its own DetailBindingBase, and the root must be
 * a ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toolbar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;
import androidx.viewbinding.ViewBindings;

/**
 * Layout wrapper for the Main Map screen (`fragment_main_map.xml`).
 */
public final class MainMapBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Root of the inflated layout; getRoot and getRootLayout both return this same object.
     */
    public final ConstraintLayout mRootLayout;

    public final FragmentContainerView bottomSheet;
    public final DetailBindingBase buttonMapRelatedAnchored;
    public final ComposeView categoryList;
    public final ComposeView screenLoading;
    public final MaterialButton searchAgainButton;
    public final SearchView searchView;
    public final ComposeView ticketInUseBanner;
    public final Toolbar toolbar;

    /**
     * Takes views that were already found and checks none of them, so inflate is the path that
     * guarantees that none is null.
     */
    public MainMapBinding(
            ConstraintLayout rootLayout,
            FragmentContainerView bottomSheet,
            DetailBindingBase buttonMapRelatedAnchored,
            ComposeView categoryList,
            ComposeView screenLoading,
            MaterialButton searchAgainButton,
            SearchView searchView,
            ComposeView ticketInUseBanner,
            Toolbar toolbar) {
        this.mRootLayout = rootLayout;
        this.bottomSheet = bottomSheet;
        this.buttonMapRelatedAnchored = buttonMapRelatedAnchored;
        this.categoryList = categoryList;
        this.screenLoading = screenLoading;
        this.searchAgainButton = searchAgainButton;
        this.searchView = searchView;
        this.ticketInUseBanner = ticketInUseBanner;
        this.toolbar = toolbar;
    }

    /**
     * Inflates `R.layout.fragment_main_map` without attaching it and binds its views.
     */
    public static MainMapBinding inflate(LayoutInflater inflater,
                                         ViewGroup parent) {
        // Always inflated with attachToRoot false, so the caller must add getRoot() to a parent
        // itself.
        View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
        // Updated before each lookup. When a lookup returns null, control falls through to the
        // throw with this id still set.
        int id;
        id = R.id.bottomSheet;
        FragmentContainerView bottomSheet = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.bottomSheet);
        if (bottomSheet != null) {
            id = R.id.buttonMapRelatedAnchored;
            View anchor = ViewBindings.findChildViewById(root, R.id.buttonMapRelatedAnchored);
            if (anchor != null) {
                // The anchored view's children are bound through DetailBindingBase.bind before the
                // remaining lookups run.
                DetailBindingBase buttonMapRelatedAnchored = DetailBindingBase.bind(anchor);
                id = R.id.categoryList;
                ComposeView categoryList = (ComposeView) ViewBindings.findChildViewById(root, R.id.categoryList);
                if (categoryList != null) {
                    // The root is cast without a check; a layout whose root is not a
                    // ConstraintLayout fails here with ClassCastException.
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    id = R.id.mapContainer;
                    // mapContainer must be found too, or inflate throws with its id.
                    FragmentContainerView mapContainer =
                            (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.mapContainer);
                    if (mapContainer != null) {
                        id = R.id.screenLoading;
                        ComposeView screenLoading = (ComposeView) ViewBindings.findChildViewById(root, R.id.screenLoading);
                        if (screenLoading != null) {
                            id = R.id.search_again_button;
                            MaterialButton searchAgainButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.search_again_button);
                            if (searchAgainButton != null) {
                                id = R.id.searchView;
                                SearchView searchView = (SearchView) ViewBindings.findChildViewById(root, R.id.searchView);
                                if (searchView != null) {
                                    id = R.id.ticketInUseBanner;
                                    ComposeView ticketInUseBanner = (ComposeView) ViewBindings.findChildViewById(root, R.id.ticketInUseBanner);
                                    if (ticketInUseBanner != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                        if (toolbar != null) {
                                            return new MainMapBinding(rootLayout, bottomSheet, buttonMapRelatedAnchored, categoryList, screenLoading, searchAgainButton, searchView, ticketInUseBanner, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if searchView is missing, id still holds R.id.searchView and the exception
        // message carries that id's full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final ConstraintLayout getRootLayout() {
        return mRootLayout;
    }

    /**
     * Provides access to the root view.
     */
    @Override
    public final View getRoot() {
        return mRootLayout;
    }
}
