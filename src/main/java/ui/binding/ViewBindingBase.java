package ui.binding;

import android.view.View;

/**
 * Base of the bindings whose views are only mapped, none of them kept.
 */
public abstract class ViewBindingBase extends p6.k {

    public ViewBindingBase(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
