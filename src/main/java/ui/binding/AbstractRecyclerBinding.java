package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a row that holds a list with its title and option icon.
 */
public abstract class AbstractRecyclerBinding extends p6.k {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final ImageView optionImage;

    public AbstractRecyclerBinding(Object component, View root, RecyclerView recyclerView, TextView titleText, ImageView optionImage) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.optionImage = optionImage;
    }
}
