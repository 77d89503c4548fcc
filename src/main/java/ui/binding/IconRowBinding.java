/*
 * Abstract holder for a row laid out in a ConstraintLayout, with an image on each side of a
 * TextView label. A subclass passes the four views in once, they stay in final fields, and this
 * class binds nothing itself.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class IconRowBinding extends p6.k {

    public static final int FLAG_NONE = 0;

    public IconRowBinding(
            p6.d_2 component,
            View root,
            ConstraintLayout container,
            AppCompatImageView leftImage,
            AppCompatImageView rightImage,
            TextView label
    ) {
        super(component, root, 0);
        this.container = container;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.label = label;
    }

    public final ConstraintLayout container;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final TextView label;
}
