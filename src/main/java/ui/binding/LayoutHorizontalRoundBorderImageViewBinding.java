package ui.binding;

import android.view.View;

import jp.co.toyota.myroute.R;

/**
 * Binding of layout_horizontal_round_border_image_view, the card that the round border image
 * layouts include.
 */
public final class LayoutHorizontalRoundBorderImageViewBinding extends CardItemBindingBase {
    public LayoutHorizontalRoundBorderImageViewBinding(View view) {
        super(null, view, 0, view.requireViewById(R.id.image));
        s(view);
    }
}
