package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base exposing a single AppCompatImageView. Subclasses do all the binding.
 */
public abstract class ImageViewBinding extends p6.k {
    public static final int NONE;
    // views
    @NonNull
    public final AppCompatImageView imageView;
    /** The image under the name of its id, grid_image, as the group grid reads it. */
    public final AppCompatImageView gridImage;

    static {
        NONE = 0;
    }

    public ImageViewBinding(p6.d_2 bindingComponent, View root, AppCompatImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.gridImage = imageView;
    }
}
