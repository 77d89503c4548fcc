/*
 * Abstract base for a coupon-use screen binding. It keeps five ComposeView hosts, a FrameLayout
 * container and an included RecyclerHeaderBinding2, all handed in once by a subclass's constructor
 * and held in final fields. The CouponUseViewModel field is public and not final.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import app.coupon.usage.CouponUseViewModel;

public abstract class ComposeScreenBinding extends p6.k {

    public static final int FLAG_NONE = 0;

    public ComposeScreenBinding(
            p6.d_2 component,
            View root,
            ComposeView headerCompose,
            ComposeView bodyCompose,
            ComposeView footerCompose,
            FrameLayout container,
            ComposeView actionCompose,
            RecyclerHeaderBinding2 includedLayout,
            ComposeView contentCompose
    ) {
        super(component, root, 2);
        this.headerCompose = headerCompose;
        this.bodyCompose = bodyCompose;
        this.footerCompose = footerCompose;
        this.container = container;
        this.actionCompose = actionCompose;
        this.includedLayout = includedLayout;
        this.contentCompose = contentCompose;
    }

    /**
     * This class only holds the slot in viewModel; how the model reaches the views is up to the
     * subclass.
     */
    public abstract void setViewModel(CouponUseViewModel viewModel);

    public final ComposeView headerCompose;
    public final ComposeView bodyCompose;
    public final FrameLayout container;
    public final ComposeView contentCompose;
    public final RecyclerHeaderBinding2 includedLayout;
    public final ComposeView actionCompose;
    public final ComposeView footerCompose;

    public CouponUseViewModel viewModel;
}
