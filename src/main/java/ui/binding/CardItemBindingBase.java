package ui.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base of the card layouts that other layouts include; the including binding drives it through
 * the data binding calls alone.
 */
public abstract class CardItemBindingBase extends p6.k {
    /** The card's image. */
    public final ImageView image;

    public CardItemBindingBase(p6.d_2 bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
