/*
 * Abstract binding around one AppCompatImageButton with title, subtitle and click-listener fields.
 * Subclasses implement the three setters, and MapViewBinding calls them from c() on its header.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

public abstract class ImageButtonBinding extends p6.k {
    // variables
    public String subtitleText;
    public String titleText;
    public View.OnClickListener clickListener;
    // views
    @NonNull
    public final AppCompatImageButton button;

    public ImageButtonBinding(p6.d_2 bindingComponent, View root, AppCompatImageButton button) {
        super(bindingComponent, root, 0);
        this.button = button;
    }

    /**
     * Accepts null; MapViewBinding passes null here when no selection is present during a
     * selection or full-rebind pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    public abstract void setSubtitle(@Nullable String subTitle);

    public abstract void setTitle(@Nullable String title);
}
