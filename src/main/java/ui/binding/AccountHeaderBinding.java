package ui.binding;

import android.view.View;

/**
 * The account screens' header: a {@link HeaderAdapter} whose loading indicator also shows while
 * the screen is active.
 */
public abstract class AccountHeaderBinding extends HeaderAdapter {
    public AccountHeaderBinding(p6.d_2 bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setActive(Boolean active);
}
