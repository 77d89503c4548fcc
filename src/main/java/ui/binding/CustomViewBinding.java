/*
 * Abstract binding that holds one included CardItemBindingBase as customView; its constructor
 * passes 1 as the third superclass argument, where the single-view bindings here pass 0.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CustomViewBinding extends p6.k {
    public static final int NONE;
    // views
    @NonNull
    public final CardItemBindingBase customView;

    static {
        NONE = 0;
    }

    public CustomViewBinding(p6.d_2 bindingComponent, View root, CardItemBindingBase customView) {
        super(bindingComponent, root, 1);
        this.customView = customView;
    }
}
