/*
 * Abstract binding around one ConstraintLayout with CharSequence title and subtitle fields;
 * subclasses implement both setters, and each setter accepts null.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TitledLayoutBinding extends p6.k {
    public static final int NONE;
    // variables
    public CharSequence subtitleText;
    public CharSequence titleText;
    // views
    @NonNull
    public final ConstraintLayout layout;

    static {
        NONE = 0;
    }

    public TitledLayoutBinding(p6.d_2 bindingComponent, View root, ConstraintLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }

    /**
     * CharSequence lets callers pass styled text as well as a plain String.
     */
    public abstract void setSubtitle(@Nullable CharSequence subTitle);

    public abstract void setTitle(@Nullable CharSequence title);
}
