/*
 * Abstract binding that holds one Button from the root view; subclasses pass in the component, the
 * root and the button, and NONE is 0.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

public abstract class ButtonBinding3 extends p6.k {
    public static final int NONE;
    // views
    @NonNull
    public final Button button;

    static {
        NONE = 0;
    }

    public ButtonBinding3(p6.d_2 bindingComponent, View root, Button button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

}
