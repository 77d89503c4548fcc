/*
 * Plain RecyclerView holder that only hands the item view to the base class.
 */
package app.editor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemViewHolder extends ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
