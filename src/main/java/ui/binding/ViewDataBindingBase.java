/*
 * Abstract pass-through to the p6.k constructor that adds no state or behavior.
 */
package ui.binding;

import android.view.View;

public abstract class ViewDataBindingBase extends p6.k {

    public static final int FLAG_NONE = 0;

    public ViewDataBindingBase(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
