package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Base of a header button with a progress bar: the button and the frame that holds them.
 */
public abstract class BaseProgressButtonBinding extends p6.k {
    public final View button;
    public final View frameContainer;

    public BaseProgressButtonBinding(p6.d_2 bindingComponent, View root, AppCompatImageButton button, FrameLayout frameContainer) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.frameContainer = frameContainer;
    }
}
