/*
 * Lets a row move only when it is a SpotViewHolder marked available. Any other row, including
 * other holder types, gets zero flags, so it can be neither dragged nor swiped.
 */
package app.handler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import app.campaign.SpotViewHolder
import app.recycler.drag.SwipeRevealCallback

class SwipeToDeleteCallback : SwipeRevealCallback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val spotVh = viewHolder as? SpotViewHolder
        return if (spotVh?.available == true) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            // Rows that are not available cannot be moved
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }
    }
}
