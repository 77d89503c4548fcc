package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import base.LayoutBinding;

/**
 * Views of an image in a rounded card; other layouts include it.
 */
public abstract class AbstractCardBinding extends LayoutBinding {
    public final AppCompatImageView imageView;
    public final MaterialCardView cardView;
    /** The image under the name of its id, round_vertical_image, as the including rows read it. */
    public final AppCompatImageView roundVerticalImage;

    public AbstractCardBinding(View root, AppCompatImageView imageView, MaterialCardView cardView, Object component) {
        super(component, root, 0);
        this.imageView = imageView;
        this.cardView = cardView;
        this.roundVerticalImage = imageView;
    }
}
