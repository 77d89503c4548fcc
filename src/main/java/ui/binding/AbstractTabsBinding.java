package ui.binding;

import jp.co.toyota.myroute.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of a paged header: the pager, its container and the tab dots under it.
 */
public abstract class AbstractTabsBinding extends p6.k {
    public final ViewPager2 headerImages;
    public final FrameLayout headerImagesContainer;
    public final TabLayout headerPagerIndicator;

    public AbstractTabsBinding(Object component, View root, ViewPager2 headerImages, FrameLayout headerImagesContainer, TabLayout headerPagerIndicator) {
        super(component, root, 0);
        this.headerImages = headerImages;
        this.headerImagesContainer = headerImagesContainer;
        this.headerPagerIndicator = headerPagerIndicator;
    }

    public static final int UNSET_ID = 0;

    /** Inflates item_spot_article_header_row and binds it through the app's binder mapper. */
    public static AbstractTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (AbstractTabsBinding) p6.k.j(inflater, R.layout.item_spot_article_header_row, parent, attachToParent, null);
    }
}
