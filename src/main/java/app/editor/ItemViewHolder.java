package app.editor;

import android.view.View;

import androidx.recyclerview.widget.p2_2;

/**
 * RecyclerView holder that only wraps itemView and adds no behaviour of its own.
 */
public final class ItemViewHolder extends p2_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
