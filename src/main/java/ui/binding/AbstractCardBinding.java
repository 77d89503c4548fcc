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

    public AbstractCardBinding(View root, AppCompatImageView imageView, MaterialCardView cardView, Object component) {
        super(component, root, 0);
        this.imageView = imageView;
        this.cardView = cardView;
    }
}
