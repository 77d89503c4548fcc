package ui.binding;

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
}
