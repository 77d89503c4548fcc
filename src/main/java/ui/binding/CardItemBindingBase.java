package ui.binding;

import android.view.View;

/**
 * Base of the card layouts that other layouts include; the including binding drives it through
 * the data binding calls alone.
 */
public abstract class CardItemBindingBase extends p6.k {
    public CardItemBindingBase(p6.d_2 bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
