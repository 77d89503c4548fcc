package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Abstract base binding for an icon-and-title row.
 *
 * <p>Holds a reference to the title text view and exposes setters for the
 * icon and title text.</p>
 */
public abstract class IconTextBinding extends p6.k {

    /** Title text view. */
    public final TextView textView;

    /**
     * Both start null. They change only through the abstract setters or by direct assignment,
     * since the fields are public.
     */
    public Drawable image;

    public String text;

    public IconTextBinding(p6.d_2 component, View root, TextView textView) {
        // Passes DEFAULT_FLAG, which is 0, to super.
        super(component, root, DEFAULT_FLAG);
        this.textView = textView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setTitle(String title);

    public static final int DEFAULT_FLAG = 0;
}
