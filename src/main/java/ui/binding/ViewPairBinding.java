package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import base.LayoutBinding;

/**
 * Views of a row that includes a card image: the included card, a divider and the frame around it.
 */
public abstract class ViewPairBinding extends LayoutBinding {
    public final AbstractCardBinding headerBinding;
    public final View divider;
    public final FrameLayout secondView;

    public ViewPairBinding(Object component, View root, AbstractCardBinding headerBinding, View divider, FrameLayout secondView) {
        super(component, root, 1);
        this.headerBinding = headerBinding;
        this.divider = divider;
        this.secondView = secondView;
    }
}
